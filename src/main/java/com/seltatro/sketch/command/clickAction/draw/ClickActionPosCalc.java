package com.seltatro.sketch.command.clickAction.draw;

import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;

import java.awt.geom.Point2D;

/**
 * Where a click action's rectangle starts: around an icon from its top left, or over a text from
 * its baseline cursor.
 */
public class ClickActionPosCalc {
	// the rectangle reaches this far below the baseline
	public static final int BELOW_BASELINE = 2;

	public Point2D getClickActionOriginFromCursor(Point2D cursor, double lineHeight) {
		return new Point2D.Double(cursor.getX(), cursor.getY() - lineHeight + BELOW_BASELINE);
	}

	public Point2D getClickActionOriginFromGlyphImg(Point2D topLeft) {
		return new Point2D.Double(topLeft.getX() - ClickActionSizeCalc.BTN_PAD,
			topLeft.getY() - ClickActionSizeCalc.BTN_PAD);
	}
}
