/*
 * Static methods that hand out the palette's colours, a new Color on each call, plus a helper that
 * gives any colour a chosen alpha.
 */
package com.seltatro.coreclasses.display;

import java.awt.Color;

/**
 * The named colours of the program's palette.
 */
public final class Colors {
	private Colors() {
	}

	public static Color getBlueMetallic() {
		return new Color(196, 215, 237);
	}

	public static Color getBeige() {
		return new Color(245, 238, 215);
	}

	public static Color getGrayLighter() {
		return new Color(128, 128, 128);
	}

	public static Color getBlueHiLightA() {
		return new Color(51, 102, 204);
	}

	public static Color getBlueHiLightB() {
		return new Color(102, 153, 255);
	}

	public static Color getBlueHiLightCTrans() {
		return getTransparentColor(new Color(102, 153, 255), 120);
	}

	public static Color getBlueHiLightDTrans() {
		return getTransparentColor(new Color(153, 187, 255), 60);
	}

	/**
	 * Keeps red, green and blue and replaces the alpha, which must lie in 0 to 255; 120 makes a
	 * colour about half opaque, 60 about a quarter.
	 */
	public static Color getTransparentColor(Color color, int alpha) {
		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}
}
