package com.seltatro.sketch.j2d.mouse;

import com.seltatro.coregui.mouse.tracker.IMouseTracker;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * The diagram panel's mouse listener: a press selects the glyph under the pointer unless one of
 * its click actions takes the press, and a drag moves that glyph.
 */
public class DiagramMouseCtrl extends MouseAdapter {
	private final Diagram diagram_;
	private final DiagramMouseMoveCtrl moveCtrl_;
	private Glyph pressed_;
	// From the press point to the glyph's start, so the glyph doesn't jump; null when not dragging.
	private Point2D offset_;

	public DiagramMouseCtrl(Diagram diagram) {
		diagram_ = diagram;
		moveCtrl_ = new DiagramMouseMoveCtrl(diagram);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		moveCtrl_.mouseMoved(e, diagram_.getSelectionMgr().getSelectedGlyphs(false));
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pressed_ = diagram_.getGlyphAt(e.getPoint(), true);
		offset_ = null;
		// a glyph that can't be selected, such as a link, leaves the selection as it is
		if (pressed_ instanceof IMouseTracker && ((IMouseTracker) pressed_).mouseDown(e)
			|| pressed_ != null && !pressed_.isSelectable()) {
			return;
		}
		diagram_.getSelectionMgr().setSelectedGlyphs(pressed_ == null ? List.of() : List.of(pressed_.getName()));
		if (pressed_ != null) {
			Point2D p = diagram_.toDiagramPt(e.getPoint());
			Rectangle2D b = pressed_.getBounds2D();
			offset_ = new Point2D.Double(b.getX() - p.getX(), b.getY() - p.getY());
		}
		diagram_.refreshDiagramPanel();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (offset_ != null) {
			Point2D p = diagram_.toDiagramPt(e.getPoint());
			pressed_.move(new Point((int) Math.round(p.getX() + offset_.getX()), (int) Math.round(p.getY() + offset_.getY())));
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (pressed_ instanceof IMouseTracker) {
			((IMouseTracker) pressed_).mouseUp(e);
		}
		pressed_ = null;
		offset_ = null;
		diagram_.refreshDiagramPanel();
	}
}
