/*
 * Draws a column's scale in dark gray, turned to text with String.valueOf at construction time.
 */
package com.seltatro.dbwrenchgui.diagram.text.textLine.column;

import com.seltatro.dbwrench.object.Column;
import com.seltatro.sketch.core.GlyphTextLine;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * A column's scale.
 */
public class DataScaleTextLine extends GlyphTextLine {
	public DataScaleTextLine(Column column, Point2D start, Font font) {
		super(String.valueOf(column.getScale()), start, font, 0, Color.DARK_GRAY);
	}
}
