package com.seltatro.sketch.linkStrategies.linkNm;

import com.seltatro.coreclasses.geometry.positioningCoord.IPositioningCoord;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

/**
 * Where a key-to-key link's name is drawn: just above its named line (the child's stem, from the
 * box edge outward), from the box edge on away from the box, so that the name stays by its child
 * table and clear of it. A self join's named line is the link's upright, and the name sits beside
 * its middle.
 */
public class KeyToKeyNmPositionCalc {
	private static final double GAP = 4;

	/**
	 * @param shiftFlag "ShiftLeft" when the stem leaves the box to the left, so the name ends there
	 */
	public IPositioningCoord getNmCoord(Line2D namedLine, String shiftFlag, boolean isSelfJoin) {
		if (isSelfJoin) {
			return IPositioningCoord.of(new Point2D.Double(namedLine.getX1() + GAP,
				(namedLine.getY1() + namedLine.getY2()) / 2), false);
		}
		boolean isLeft = "ShiftLeft".equals(shiftFlag);
		return IPositioningCoord.of(new Point2D.Double(namedLine.getX1() + (isLeft ? -GAP : GAP),
			namedLine.getY1() - GAP - 1), isLeft);
	}
}
