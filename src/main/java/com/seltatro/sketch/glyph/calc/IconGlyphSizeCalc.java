package com.seltatro.sketch.glyph.calc;

/**
 * The width an icon takes on a glyph, with its gap, at a scale factor.
 */
public class IconGlyphSizeCalc {
	public static final int ICON_SPACE = 16;

	public int getIconSpace(double scaleFactor) {
		return (int) Math.round(ICON_SPACE * scaleFactor);
	}
}
