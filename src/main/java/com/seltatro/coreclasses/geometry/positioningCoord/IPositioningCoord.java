package com.seltatro.coreclasses.geometry.positioningCoord;

import java.awt.geom.Point2D;

/**
 * Where a text is placed: its point, and whether the text ends there rather than starts.
 */
public interface IPositioningCoord {
	Point2D getPoint();

	boolean getIsRightAligned();

	static IPositioningCoord of(Point2D point, boolean isRightAligned) {
		return new IPositioningCoord() {
			public Point2D getPoint() {
				return point;
			}

			public boolean getIsRightAligned() {
				return isRightAligned;
			}
		};
	}
}
