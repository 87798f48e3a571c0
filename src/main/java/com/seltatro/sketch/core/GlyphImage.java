package com.seltatro.sketch.core;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * An icon drawn at its top left in its glyph's local coordinates, sized by the scale factor.
 */
public class GlyphImage implements IDrawable {
	private final BufferedImage image_;
	private final Point2D topLeft_;
	private double scaleFactor_ = 1.0;

	public GlyphImage(BufferedImage image, Point2D topLeft) {
		image_ = image;
		topLeft_ = topLeft;
	}

	public void setScaleFactor(double scaleFactor) {
		scaleFactor_ = scaleFactor;
	}

	public void draw(Graphics2D g2, Zoom zoom) {
		g2.drawImage(image_, (int) topLeft_.getX(), (int) topLeft_.getY(),
			(int) (image_.getWidth() * scaleFactor_), (int) (image_.getHeight() * scaleFactor_), null);
	}
}
