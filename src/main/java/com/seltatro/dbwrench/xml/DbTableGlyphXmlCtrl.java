package com.seltatro.dbwrench.xml;

import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.sketch.core.Diagram;

import java.awt.Point;

import org.w3c.dom.Element;

/**
 * Reads a stored table glyph ("TbGl"): its table by schema and name, and its place.
 */
public class DbTableGlyphXmlCtrl {
	public static DbTableGlyph fromXml(Element elm, Database db, Diagram diagram) {
		String dotNote = elm.getAttribute("sch") + "." + elm.getAttribute("tbl");
		Point start = new Point(Integer.parseInt(elm.getAttribute("x")), Integer.parseInt(elm.getAttribute("y")));
		return new DbTableGlyph(start, DesignXmlCtrl.findTable(db, dotNote), diagram);
	}
}
