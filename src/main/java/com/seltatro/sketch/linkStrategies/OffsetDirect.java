package com.seltatro.sketch.linkStrategies;

import com.seltatro.sketch.core.Glyph;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * A direct link between the two boxes, from edge to edge on the line between their centres. A
 * link of a box to itself loops out of its right edge.
 */
public class OffsetDirect implements LinkStrategy {
	private static final double LOOP_WIDTH = 40;

	public List<Point2D> getRoute(Glyph link, Glyph parent, Glyph child) {
		Rectangle2D p = parent.getBounds2D();
		Rectangle2D c = child.getBounds2D();
		if (parent == child) {
			double x = p.getMaxX() + LOOP_WIDTH;
			double y1 = p.getY() + p.getHeight() / 3;
			double y2 = p.getY() + 2 * p.getHeight() / 3;
			return List.of(new Point2D.Double(p.getMaxX(), y1), new Point2D.Double(x, y1), new Point2D.Double(x, y2),
				new Point2D.Double(p.getMaxX(), y2));
		}
		return List.of(edgePt(p, c), edgePt(c, p));
	}

	/**
	 * Where the line from the box's centre toward the other box's centre leaves the box.
	 */
	static Point2D edgePt(Rectangle2D box, Rectangle2D other) {
		double dx = other.getCenterX() - box.getCenterX();
		double dy = other.getCenterY() - box.getCenterY();
		double t = Math.min(dx == 0 ? 1 : box.getWidth() / 2 / Math.abs(dx), dy == 0 ? 1 : box.getHeight() / 2 / Math.abs(dy));
		t = Math.min(t, 1);
		return new Point2D.Double(box.getCenterX() + t * dx, box.getCenterY() + t * dy);
	}
}
