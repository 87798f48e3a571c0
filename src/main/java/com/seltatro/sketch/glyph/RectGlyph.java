package com.seltatro.sketch.glyph;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.RoundRectangle2D;

/**
 * A glyph's rounded box in its own local coordinates: filled with its colour, lighter at the top
 * when it uses a gradient, and outlined.
 */
public class RectGlyph implements IDrawable {
	private final RoundRectangle2D rect_;
	private Color bgColor_ = Color.WHITE;
	private boolean useGradient_;

	public RectGlyph(RoundRectangle2D rect) {
		rect_ = rect;
	}

	public void setBgColor(Color color) {
		bgColor_ = color;
	}

	public void setUseGradient(boolean useGradient) {
		useGradient_ = useGradient;
	}

	/**
	 * The box is drawn in its glyph's local coordinates, so the glyph's place isn't needed.
	 */
	public void setCoordSpace(Point coordSpace) {
	}

	public void draw(Graphics2D g2, Zoom zoom) {
		if (useGradient_) {
			g2.setPaint(GuiHelper.getGradientPaintVert(rect_, Color.WHITE, bgColor_));
		} else {
			g2.setPaint(bgColor_);
		}
		g2.fill(rect_);
		g2.setPaint(bgColor_.darker().darker());
		g2.draw(rect_);
	}
}
