/*
 * Draws a table's title in the main text colour and serves as the clickable text that renames the
 * table.
 */
package com.seltatro.dbwrenchgui.diagram.text.textLine.table;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.sketch.command.clickAction.action.IClickActionProvider;
import com.seltatro.sketch.core.GlyphTextLine;

import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * A table's title on its box; clicking it renames the table.
 */
public class TableTitleTextLine extends GlyphTextLine implements IClickActionProvider {
	public TableTitleTextLine(Table table, String title, Point2D start, Font font) {
		super(title, start, font, 0, DbTableGlyph.MAIN_TEXT_DEFAULT_COLOR);
	}

	/**
	 * A fixed name with no colon, so the controller keeps one rename action for the title and
	 * never drops it as a gone column's.
	 */
	public String getClickActionNm(Identifiable idf) {
		return "RenameTable";
	}
}
