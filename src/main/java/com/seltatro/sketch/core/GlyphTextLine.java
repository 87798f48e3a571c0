package com.seltatro.sketch.core;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * One line of text, drawn with its baseline at its start in its glyph's local coordinates.
 */
public class GlyphTextLine implements IDrawable {
	private final String text_;
	private final Point2D start_;
	private final Font font_;
	private final int angle_;
	private final Color color_;

	/**
	 * @param angle rotation of the text about its start, in degrees
	 */
	public GlyphTextLine(String text, Point2D start, Font font, int angle, Color color) {
		text_ = text;
		start_ = new Point2D.Double(start.getX(), start.getY());
		font_ = font;
		angle_ = angle;
		color_ = color;
	}

	public String getText() {
		return text_;
	}

	public Point2D getStart() {
		return start_;
	}

	public Font getFont() {
		return font_;
	}

	public int getWidth() {
		return GuiHelper.getSwingStringLength(text_, font_);
	}

	/**
	 * The line is drawn in its glyph's local coordinates, so the glyph's place isn't needed.
	 */
	public void setCoordSpace(Point coordSpace) {
	}

	public void draw(Graphics2D g2, Zoom zoom) {
		Graphics2D g = (Graphics2D) g2.create();
		g.setFont(font_);
		g.setColor(color_);
		g.rotate(Math.toRadians(angle_), start_.getX(), start_.getY());
		g.drawString(text_, (float) start_.getX(), (float) start_.getY());
		g.dispose();
	}
}
