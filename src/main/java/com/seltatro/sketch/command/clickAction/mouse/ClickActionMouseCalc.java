package com.seltatro.sketch.command.clickAction.mouse;

import com.seltatro.coreclasses.zoom.Zoom;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Turns a click action's draw rectangle, local to its glyph, into panel points: moved by the
 * glyph's origin, then zoomed.
 */
public class ClickActionMouseCalc {
	private final Point2D glyphOrigin_;
	private final Zoom zoom_;

	public ClickActionMouseCalc(Point2D glyphOrigin, Zoom zoom) {
		glyphOrigin_ = glyphOrigin;
		zoom_ = zoom;
	}

	public Rectangle2D getMouseRect(Rectangle2D drawRect) {
		double level = zoom_.getLevel();
		return new Rectangle2D.Double((glyphOrigin_.getX() + drawRect.getX()) * level,
			(glyphOrigin_.getY() + drawRect.getY()) * level,
			drawRect.getWidth() * level, drawRect.getHeight() * level);
	}
}
