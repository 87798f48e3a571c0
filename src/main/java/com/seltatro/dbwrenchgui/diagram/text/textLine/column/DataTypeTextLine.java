/*
 * Draws a column's data type description in dark gray, read from the column once at construction.
 */
package com.seltatro.dbwrenchgui.diagram.text.textLine.column;

import com.seltatro.dbwrench.object.Column;
import com.seltatro.sketch.core.GlyphTextLine;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * A column's data type.
 */
public class DataTypeTextLine extends GlyphTextLine {
	public DataTypeTextLine(Column column, Point2D start, Font font) {
		super(column.getDataTypeDesc(), start, font, 0, Color.DARK_GRAY);
	}
}
