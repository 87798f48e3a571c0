/*
 * Holds one diagram's display settings as plain fields with getters and setters; nothing here
 * checks them or ties them together. The ER notation stays null until it is set.
 */
package com.seltatro.sketch.xml;

import com.seltatro.sketch.relation.notation.erNotation.IErNotation;

/**
 * A diagram's own settings: which columns its tables show, whether FK names show, and the ER
 * notation of its link ends.
 */
public class DiagramProps {
	/**
	 * Starts on, as do the other three flags, which matches DiagramXmlCtrl reading a missing
	 * stored flag as on.
	 */
	private boolean showAllColumns_ = true;
	private boolean showPkColumns_ = true;
	private boolean showFkColumns_ = true;
	private boolean showFkNames_ = true;
	private IErNotation erNotation_;

	public boolean getShowAllColumns() {
		return showAllColumns_;
	}

	public void setShowAllColumns(boolean show) {
		showAllColumns_ = show;
	}

	public boolean getShowPkColumns() {
		return showPkColumns_;
	}

	public void setShowPkColumns(boolean show) {
		showPkColumns_ = show;
	}

	public boolean getShowFkColumns() {
		return showFkColumns_;
	}

	public void setShowFkColumns(boolean show) {
		showFkColumns_ = show;
	}

	public boolean getShowFkNames() {
		return showFkNames_;
	}

	public void setShowFkNames(boolean show) {
		showFkNames_ = show;
	}

	public IErNotation getErNotation() {
		return erNotation_;
	}

	public void setErNotation(IErNotation erNotation) {
		erNotation_ = erNotation;
	}
}
