/*
 * Draws the comment text the caller passes for a column, in gray, lighter than the other column
 * details.
 */
package com.seltatro.dbwrenchgui.diagram.text.textLine.column;

import com.seltatro.dbwrench.object.Column;
import com.seltatro.sketch.core.GlyphTextLine;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * A column's comment.
 */
public class ColumnCommentTextLine extends GlyphTextLine {
	public ColumnCommentTextLine(Column column, Point2D start, Font font, String text) {
		super(text, start, font, 0, Color.GRAY);
	}
}
