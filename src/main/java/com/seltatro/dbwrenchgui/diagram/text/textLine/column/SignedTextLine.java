/*
 * Draws the text the caller passes for a column's signed setting, in dark gray with the given font
 * and start.
 */
package com.seltatro.dbwrenchgui.diagram.text.textLine.column;

import com.seltatro.dbwrench.object.Column;
import com.seltatro.sketch.core.GlyphTextLine;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * Whether a column is unsigned.
 */
public class SignedTextLine extends GlyphTextLine {
	public SignedTextLine(Column column, Point2D start, Font font, String text) {
		super(text, start, font, 0, Color.DARK_GRAY);
	}
}
