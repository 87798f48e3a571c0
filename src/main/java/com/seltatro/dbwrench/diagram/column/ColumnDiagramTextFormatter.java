package com.seltatro.dbwrench.diagram.column;

import com.seltatro.dbwrench.object.Column;

/**
 * The detail texts of a column on the diagram; each is empty when the column has nothing to say.
 */
public class ColumnDiagramTextFormatter {
	private final Column column_;

	public ColumnDiagramTextFormatter(Column column) {
		column_ = column;
	}

	public String getIsArrayText() {
		return column_.getIsArray() ? "[]" : "";
	}

	public String getSignedText() {
		return column_.getIsSigned() ? "" : "unsigned";
	}

	public String getAutoNumberText() {
		return column_.getIsAutoNumber() ? "auto" : "";
	}

	public String getDefaultText() {
		return column_.getDefault() == null ? "" : "default " + column_.getDefault();
	}

	public String getCommentText() {
		return column_.getComment().isEmpty() ? "" : "-- " + column_.getComment();
	}

	/**
	 * "(80)", or "(10, 2)" with a scale.
	 */
	public String getLengthScaleText() {
		String scale = column_.getScale() == null ? "" : ", " + column_.getScale();
		return "(" + getLengthText() + scale + ")";
	}

	private String getLengthText() {
		return column_.getLength() == null ? "" : column_.getLength().toString();
	}
}
