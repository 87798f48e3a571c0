package com.seltatro.dbwrench.xml;

import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.diagram.ForeignKeyGlyph;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.sketch.core.Diagram;

import org.w3c.dom.Element;

/**
 * Reads a stored FK link ("FkGl"): the foreign key by its child table and name, between the two
 * tables' glyphs, which the diagram already holds.
 */
public class FkGlyphXmlCtrl {
	public static ForeignKeyGlyph fromXml(Element elm, Database db, Diagram diagram) {
		Table chdTbl = DesignXmlCtrl.findTable(db, elm.getAttribute("sch") + "." + elm.getAttribute("tbl"));
		ForeignKey fk = null;
		for (ForeignKey each : chdTbl.getForeignKeys()) {
			if (each.getName().equals(elm.getAttribute("fk"))) {
				fk = each;
			}
		}
		if (fk == null) {
			throw new IllegalArgumentException("The table " + chdTbl.getDotNote() + " has no foreign key "
				+ elm.getAttribute("fk"));
		}
		DbTableGlyph parentGlyph = (DbTableGlyph) diagram.getGlyph(fk.getParTbl().getDotNote());
		DbTableGlyph childGlyph = (DbTableGlyph) diagram.getGlyph(chdTbl.getDotNote());
		return new ForeignKeyGlyph(fk, parentGlyph, childGlyph);
	}
}
