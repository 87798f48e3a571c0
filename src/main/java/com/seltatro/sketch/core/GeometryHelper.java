package com.seltatro.sketch.core;

import com.seltatro.sketch.j2d.EnhancedShape;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public final class GeometryHelper {
	private GeometryHelper() {
	}

	public static Point2D add(Point2D a, Point2D b) {
		return new Point2D.Double(a.getX() + b.getX(), a.getY() + b.getY());
	}

	public static Ellipse2D getEllipse(Point2D center, double width, double height) {
		return new Ellipse2D.Double(center.getX() - width / 2, center.getY() - height / 2, width, height);
	}

	/**
	 * Rotates about the origin by an angle in radians; with y growing downward a positive angle
	 * turns clockwise on screen.
	 */
	public static Point2D rotatePointJ2D(Point2D p, double angle) {
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		return new Point2D.Double(p.getX() * cos - p.getY() * sin, p.getX() * sin + p.getY() * cos);
	}

	public static Rectangle2D getMaxBounds(Rectangle2D a, Rectangle2D b) {
		return a.createUnion(b);
	}

	/**
	 * The rounded rectangle grown by offset on each side, filled with the colour and not outlined.
	 */
	public static EnhancedShape getFillRectShape(RoundRectangle2D rect, int offset, Color color) {
		RoundRectangle2D grown = new RoundRectangle2D.Double(rect.getX() - offset, rect.getY() - offset,
			rect.getWidth() + 2 * offset, rect.getHeight() + 2 * offset,
			rect.getArcWidth() + 2 * offset, rect.getArcHeight() + 2 * offset);
		EnhancedShape shape = new EnhancedShape(grown, null);
		shape.setIsFilled(true);
		shape.setFillColor(color);
		return shape;
	}
}
