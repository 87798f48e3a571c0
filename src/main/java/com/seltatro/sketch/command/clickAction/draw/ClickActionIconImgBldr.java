/*
 * Centres a button's icon in its draw rectangle and scales it by the render factor.
 */
package com.seltatro.sketch.command.clickAction.draw;

import com.seltatro.sketch.core.GlyphImage;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * The icon of a button, centred in its draw rectangle.
 */
public class ClickActionIconImgBldr {
	public GlyphImage getIconImgGlyph(BufferedImage img, Rectangle2D drawRect, double scaleFactor) {
		// The offset is half the scaled size: centre 12, width 16, factor 1.5 gives x = 12 - 12 =
		// 0, drawn 24 wide.
		double x = drawRect.getCenterX() - img.getWidth() * scaleFactor / 2;
		double y = drawRect.getCenterY() - img.getHeight() * scaleFactor / 2;
		GlyphImage glyphImg = new GlyphImage(img, new Point2D.Double(x, y));
		glyphImg.setScaleFactor(scaleFactor);
		return glyphImg;
	}
}
