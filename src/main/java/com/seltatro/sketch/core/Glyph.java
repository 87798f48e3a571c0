package com.seltatro.sketch.core;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Anything placed on a diagram. Bounds and points are in diagram coordinates, before zoom.
 */
public interface Glyph {
	Rectangle2D getBounds2D();

	boolean contains(Point2D p);

	String getName();

	/**
	 * What the glyph draws; a glyph that is no IDrawable is painted by drawing these.
	 */
	List getShapes();

	boolean isSelectable();

	void move(Point p);

	void setSelected(boolean selected);

	boolean getSelected();
}
