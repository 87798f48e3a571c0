/*
 * Handles pointer movement over a diagram in two independent steps, glyph hover and FK link
 * rollover, either of which may refresh the panel.
 */
package com.seltatro.sketch.j2d.mouse;

import com.seltatro.coregui.mouse.tracker.IMouseTracker;
import com.seltatro.dbwrench.diagram.hilight.FkRolloverCtrl;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.List;

public class DiagramMouseMoveCtrl {
	private FkRolloverCtrl fkRollOverCtrl = new FkRolloverCtrl();
	private final Diagram diagram;
	private List<Glyph> selectedGlyphs;

	DiagramMouseMoveCtrl(Diagram diagram) {
		this.diagram = diagram;
	}

	void mouseMoved(MouseEvent e, List<Glyph> selectedGlyphs) {
		// The private overload reads this stored list, so it is set first. It must not be null
		// when the pointer is over a glyph.
		this.selectedGlyphs = selectedGlyphs;
		mouseMoved(e);
	}

	/*
	 * FK rollovers are only processed when the mouse is not over a non-link glyph.
	 */
	private void mouseMoved(MouseEvent e) {
		Point p = e.getPoint();
		boolean isOverGlyph = diagram.isMouseOverGlyph(p);
		// Glyph hover is skipped while two or more glyphs are selected; an empty or single
		// selection still passes.
		if (isOverGlyph && ! areMultipleGlyphSelected()) {
			processClickActions(e);
			diagram.refreshDiagramPanel();
		}

		if (! diagram.isMouseOverNonLinkGlyph(p)) {
			processFkRollovers(e);
		}
	}

	private boolean areMultipleGlyphSelected() {
		return selectedGlyphs.size() > 1;
	}

	private void processFkRollovers(MouseEvent e) {
		fkRollOverCtrl.highlightLinkUnderPt(diagram, e);
		if(fkRollOverCtrl.doDiagramRefresh())
			diagram.refreshDiagramPanel();
	}

	private void processClickActions(MouseEvent e) {
		// Every glyph implementing IMouseTracker gets the event, not only the one under the
		// pointer.
		for (Glyph glyph : diagram.getGlyphs(true)){
			if (glyph instanceof IMouseTracker)
				((IMouseTracker)glyph).mouseMoved(e);
		}
	}
}
