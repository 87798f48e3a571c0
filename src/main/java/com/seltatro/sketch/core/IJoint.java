package com.seltatro.sketch.core;

import java.awt.geom.Point2D;

/**
 * One end of a link, drawn in the diagram's ER notation.
 */
public interface IJoint extends Glyph {
	Point2D getEndPoint();

	double getLength();
}
