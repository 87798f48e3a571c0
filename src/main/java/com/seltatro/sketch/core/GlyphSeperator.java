package com.seltatro.sketch.core;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * A line between two points of its glyph's local coordinates.
 */
public class GlyphSeperator implements IDrawable {
	private final Line2D line_;
	private final Color color_;

	public GlyphSeperator(Point2D from, Point2D to, Color color) {
		line_ = new Line2D.Double(from, to);
		color_ = color;
	}

	/**
	 * The line is drawn in its glyph's local coordinates, so the glyph's place isn't needed.
	 */
	public void setCoordSpace(Point coordSpace) {
	}

	public void draw(Graphics2D g2, Zoom zoom) {
		g2.setColor(color_);
		g2.draw(line_);
	}
}
