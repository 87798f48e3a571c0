/*
 * Draws a column's length in dark gray; a column with no length gets an empty text rather than the
 * word null.
 */
package com.seltatro.dbwrenchgui.diagram.text.textLine.column;

import com.seltatro.dbwrench.object.Column;
import com.seltatro.sketch.core.GlyphTextLine;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * A column's length.
 */
public class DataLengthTextLine extends GlyphTextLine {
	public DataLengthTextLine(Column column, Point2D start, Font font) {
		super(column.getLength() == null ? "" : column.getLength().toString(), start, font, 0, Color.DARK_GRAY);
	}
}
