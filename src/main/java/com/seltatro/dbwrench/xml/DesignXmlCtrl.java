/*
 * Parses a design file into a DOM and builds the model from its "Db" element in two passes:
 * schemas, tables, columns, keys and indexes first, then foreign keys, which need their parent
 * table to exist already. The diagram is read afterwards from the same document against that
 * model, and its ER notation is chosen by name. Any table named but not found stops the read with
 * IllegalArgumentException. The readers of table glyphs and FK glyphs use findTable for the same
 * reason.
 */
package com.seltatro.dbwrench.xml;

import com.seltatro.dbwrench.diagram.DbwGlyphStore;
import com.seltatro.dbwrench.diagram.relation.notation.erNotation.DbwErNotationFactory;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.Index;
import com.seltatro.dbwrench.object.PrimaryKey;
import com.seltatro.dbwrench.object.Schema;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.xml.DiagramXmlCtrl;
import com.seltatro.util.Validator;
import com.seltatro.util.XmlHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a design file: its database model ("Db") and its first stored diagram ("Diagram"). The
 * README gives the format.
 */
public final class DesignXmlCtrl {
	private DesignXmlCtrl() {
	}

	public static Document readDoc(File file) throws Exception {
		// Uses the default JAXP parser; unreadable or malformed files throw from here.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
	}

	/**
	 * Foreign keys are read once every table exists, since they may reference a later table.
	 */
	public static Database dbFromXml(Document doc) {
		Element elmDb = XmlHelper.getFirstElementByTagName(doc.getDocumentElement(), "Db");
		Database db = new Database();
		// children looks only at direct child elements, so a Tbl must sit right inside its Sch,
		// and a Col right inside its Tbl.
		for (Element elmSch : children(elmDb, "Sch")) {
			Schema schema = db.addSchema(elmSch.getAttribute("nm"));
			for (Element elmTbl : children(elmSch, "Tbl")) {
				// A missing cmt attribute reads as "", which is what Table stores for no comment
				// anyway.
				Table table = schema.addTable(elmTbl.getAttribute("nm"), elmTbl.getAttribute("cmt"));
				for (Element elmCol : children(elmTbl, "Col")) {
					table.addColumn(columnFromXml(elmCol));
				}
				// Each Pk element replaces the key set by the one before it, so the last one wins.
				for (Element elmPk : children(elmTbl, "Pk")) {
					table.setPrimaryKey(new PrimaryKey(names(elmPk, "cols")));
				}
				for (Element elmIdx : children(elmTbl, "Idx")) {
					table.addIndex(new Index(names(elmIdx, "cols")));
				}
			}
		}
		// Walks the same elements again once every table exists; each table is found again by its
		// schema and table names.
		for (Element elmSch : children(elmDb, "Sch")) {
			for (Element elmTbl : children(elmSch, "Tbl")) {
				Table table = db.getSchema(elmSch.getAttribute("nm")).getTable(elmTbl.getAttribute("nm"));
				for (Element elmFk : children(elmTbl, "Fk")) {
					// A parent that the design does not hold throws here, which ends the whole
					// read.
					Table parTbl = findTable(db, elmFk.getAttribute("par"));
					table.addForeignKey(new ForeignKey(elmFk.getAttribute("nm"), table, parTbl,
						names(elmFk, "chdCols"), names(elmFk, "parCols")));
				}
			}
		}
		return db;
	}

	/**
	 * The first stored diagram, or null when the design has none. Its ER notation is named by its
	 * props' "erNotation".
	 */
	public static Diagram diagramFromXml(Document doc, Database db) {
		Element elmDiagram = XmlHelper.getFirstElementByTagName(doc.getDocumentElement(), "Diagram");
		if (elmDiagram == null) {
			return null;
		}
		Diagram diagram = DiagramXmlCtrl.fromXml(elmDiagram, new DbwGlyphStore(db));
		// Without DgPr the name is null, which gives the best-guess notation.
		Element elmProps = XmlHelper.getFirstElementByTagName(elmDiagram, "DgPr");
		diagram.getDiagramProps().setErNotation(DbwErNotationFactory.getInstance().getNotation(
			elmProps == null ? null : elmProps.getAttribute("erNotation")));
		return diagram;
	}

	/**
	 * @param dotNote "schema.table"
	 */
	public static Table findTable(Database db, String dotNote) {
		Table table = db.getTable(dotNote);
		if (table == null) {
			throw new IllegalArgumentException("The design has no table " + dotNote);
		}
		return table;
	}

	private static Column columnFromXml(Element elmCol) {
		Column column = new Column(elmCol.getAttribute("nm"), elmCol.getAttribute("type"));
		column.setLength(getInteger(elmCol, "len"));
		column.setScale(getInteger(elmCol, "scale"));
		// Nullable and signed stay true unless the text is exactly "false" (so "FALSE" keeps
		// true); auto and array are set only by exactly "true".
		column.setIsNullable(!"false".equals(elmCol.getAttribute("null")));
		column.setIsSigned(!"false".equals(elmCol.getAttribute("signed")));
		column.setIsAutoNumber("true".equals(elmCol.getAttribute("auto")));
		column.setIsArray("true".equals(elmCol.getAttribute("array")));
		column.setComment(elmCol.getAttribute("cmt"));
		// getAttribute gives "" for a missing attribute, so without this check "no default" would
		// turn into an empty-string default.
		if (elmCol.hasAttribute("def")) {
			column.setDefault(elmCol.getAttribute("def"));
		}
		return column;
	}

	private static Integer getInteger(Element elm, String name) {
		String value = elm.getAttribute(name);
		// The value is trimmed before Integer.valueOf, so a non-number throws
		// NumberFormatException; text the validator rejects gives null.
		return Validator.isStringValid(value) ? Integer.valueOf(value.trim()) : null;
	}

	/**
	 * A comma separated list of names.
	 */
	private static List<String> names(Element elm, String name) {
		List<String> names = new ArrayList<>();
		// For example "id, ver" gives [id, ver]; each piece is trimmed, and pieces the validator
		// rejects are dropped.
		for (String nm : Arrays.asList(elm.getAttribute(name).split(","))) {
			if (Validator.isStringValid(nm)) {
				names.add(nm.trim());
			}
		}
		return names;
	}

	private static List<Element> children(Element parent, String tagName) {
		List<Element> elms = new ArrayList<>();
		NodeList nl = parent.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			// Text and comment nodes are skipped by the instanceof test; the tag must match
			// exactly.
			if (nl.item(i) instanceof Element && ((Element) nl.item(i)).getTagName().equals(tagName)) {
				elms.add((Element) nl.item(i));
			}
		}
		return elms;
	}
}
