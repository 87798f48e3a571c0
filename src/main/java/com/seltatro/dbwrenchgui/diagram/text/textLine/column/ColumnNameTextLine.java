package com.seltatro.dbwrenchgui.diagram.text.textLine.column;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.sketch.command.clickAction.action.IClickActionProvider;
import com.seltatro.sketch.core.GlyphTextLine;

import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * A column's name on its table's box; clicking it renames the column.
 */
public class ColumnNameTextLine extends GlyphTextLine implements IClickActionProvider {
	public ColumnNameTextLine(Table table, Column column, Point2D start, Font font) {
		super(column.getName(), start, font, 0, DbTableGlyph.MAIN_TEXT_DEFAULT_COLOR);
	}

	/**
	 * The part after the colon names the column, so its action goes when the column does.
	 */
	public String getClickActionNm(Identifiable idf) {
		return "RenameColumn:" + getText();
	}
}
