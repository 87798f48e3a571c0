package com.seltatro.dbwrench.diagram.hilight;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * Highlights the FK link under the pointer; a link draws highlighted while it is selected.
 */
public class FkRolloverCtrl {
	private Glyph current_;
	private boolean changed_;

	/**
	 * Clears the link the pointer left and highlights the one it is over, if any; also the same
	 * link again when a selection change has cleared its flag meanwhile.
	 */
	public void highlightLinkUnderPt(Diagram diagram, MouseEvent e) {
		Point2D p = diagram.toDiagramPt(e.getPoint());
		Glyph under = null;
		for (Glyph link : diagram.getLinks()) {
			if (link.contains(p)) {
				under = link;
				break;
			}
		}
		changed_ = under != current_ || under != null && ! under.getSelected();
		if (changed_) {
			if (current_ != null) {
				current_.setSelected(false);
			}
			if (under != null) {
				under.setSelected(true);
			}
			current_ = under;
		}
	}

	/**
	 * Whether the last call changed which link is highlighted.
	 */
	public boolean doDiagramRefresh() {
		return changed_;
	}
}
