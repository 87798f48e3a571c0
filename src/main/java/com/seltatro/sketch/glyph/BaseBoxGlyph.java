package com.seltatro.sketch.glyph;

import com.seltatro.coreclasses.display.Colors;
import com.seltatro.coreclasses.interfaces.IRefreshable;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.coreclasses.zoom.Zoomer;
import com.seltatro.coregui.mouse.tracker.IMouseTracker;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.ctrl.BasicClickActionCtrl;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.core.config.rc.IRenderConfigSrc;
import com.seltatro.sketch.glyph.interfaces.IIdfGlyph;
import com.seltatro.sketch.j2d.draw.IDrawable;
import com.seltatro.sketch.support.DrawableUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * A box of a diagram (note, zone) that lays out its shapes in its local coordinates, as its click
 * actions are placed, and draws them moved to its place and zoomed. Its buttons show while hovered.
 */
public abstract class BaseBoxGlyph
	implements Glyph, IDrawable, IMouseTracker, IIdfGlyph, IRefreshable, IRenderConfigSrc {
	protected final Diagram diagram_;
	protected final GlyphPosUtil posUtil_ = new GlyphPosUtil();
	// made by subclasses once the builders can read them
	protected BasicClickActionCtrl clickActionCtrl_;
	private boolean selected_;

	protected BaseBoxGlyph(Diagram diagram) {
		diagram_ = diagram;
		posUtil_.setRenderConfig(getRenderConfig());
	}

	/**
	 * The box in diagram coordinates.
	 */
	protected abstract Rectangle getRect();

	public RenderConfig getRenderConfig() {
		return diagram_.getRenderConfig();
	}

	public Rectangle2D getBounds2D() {
		return getRect().getBounds2D();
	}

	public boolean contains(Point2D p) {
		return getRect().contains(p);
	}

	public boolean isSelectable() {
		return true;
	}

	public void setSelected(boolean selected) {
		selected_ = selected;
	}

	public boolean getSelected() {
		return selected_;
	}

	public void refresh() {
		diagram_.refreshDiagramPanel();
	}

	public void remove() {
		diagram_.removeGlyph(this);
	}

	public void draw(Graphics2D g2, Zoom zoom) {
		Graphics2D g = (Graphics2D) g2.create();
		g.scale(zoom.getLevel(), zoom.getLevel());
		Rectangle r = getRect();
		g.translate(r.x, r.y);
		DrawableUtil.drawMixedItems(getShapes(), g, zoom);
		if (selected_) {
			g.setColor(Colors.getBlueHiLightA());
			g.drawRect(-2, -2, r.width + 3, r.height + 3);
		}
		g.dispose();
	}

	protected RectGlyph getRectGlyph(Color color) {
		Rectangle r = getRect();
		RectGlyph rectGlyph = new RectGlyph(new RoundRectangle2D.Double(0, 0, r.width - 1, r.height - 1, 8, 8));
		rectGlyph.setBgColor(color);
		return rectGlyph;
	}

	/**
	 * The actions are rebuilt from the current bounds on each move over the box, since it may have
	 * moved or changed since they were built.
	 */
	public void mouseMoved(MouseEvent e) {
		boolean isOver = isOver(e);
		clickActionCtrl_.setIsActive(isOver);
		if (isOver) {
			clickActionCtrl_.refresh();
			for (IClickAction clickAction : clickActionCtrl_.getClickActions()) {
				clickAction.mouseMoved(e.getPoint());
			}
		} else {
			clickActionCtrl_.checkClearClickActions();
		}
	}

	public boolean mouseDown(MouseEvent e) {
		return isOver(e) && clickActionCtrl_.mouseDown(e);
	}

	public void mouseUp(MouseEvent e) {
	}

	private boolean isOver(MouseEvent e) {
		return Zoomer.zoom(getBounds2D(), getRenderConfig().getZoomLevel()).contains(e.getPoint());
	}
}
