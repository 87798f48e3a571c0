package com.seltatro.sketch.xml;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.IGlyphStore;
import com.seltatro.sketch.glyph.NoteGlyph;
import com.seltatro.sketch.glyph.ZoneGlyph;
import com.seltatro.sketch.object.Zone;
import com.seltatro.util.XmlHelper;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a stored diagram through the glyph store of its kind: the render config first, since the
 * glyphs are laid out with it, then the diagram's props ("DgPr"), its zones, glyphs, notes and links.
 */
public final class DiagramXmlCtrl {
	private DiagramXmlCtrl() {
	}

	public static Diagram fromXml(Element elmDiagram, IGlyphStore store) {
		Diagram diagram = new Diagram(elmDiagram.getAttribute("nm"), store.getRenderConfig(elmDiagram),
			new ArrayList());
		Element elmProps = XmlHelper.getFirstElementByTagName(elmDiagram, "DgPr");
		if (elmProps != null) {
			DiagramProps props = diagram.getDiagramProps();
			props.setShowAllColumns(getFlag(elmProps, "showAllCols"));
			props.setShowPkColumns(getFlag(elmProps, "showPkCols"));
			props.setShowFkColumns(getFlag(elmProps, "showFkCols"));
			props.setShowFkNames(getFlag(elmProps, "showFkNms"));
		}
		// zones first, so that they are painted behind the tables
		NodeList nl = elmDiagram.getElementsByTagName("Zone");
		for (int i = 0; i < nl.getLength(); i++) {
			Element elm = (Element) nl.item(i);
			Zone zone = new Zone(elm.getAttribute("nm"), elm.getTextContent().trim(), getRect(elm));
			if (elm.hasAttribute("color")) {
				zone.setColor(Color.decode(elm.getAttribute("color")));
			}
			diagram.addGlyph(new ZoneGlyph(zone, diagram));
		}
		for (Object glyph : store.getStoredGlyphs(elmDiagram, diagram)) {
			diagram.addGlyph((Glyph) glyph);
		}
		nl = elmDiagram.getElementsByTagName("Note");
		for (int i = 0; i < nl.getLength(); i++) {
			Element elm = (Element) nl.item(i);
			diagram.addGlyph(new NoteGlyph("Note" + (i + 1), elm.getTextContent().trim(), elm.getAttribute("type"),
				getRect(elm), diagram));
		}
		for (Object link : store.getStoredLinks(elmDiagram, diagram)) {
			diagram.addLink((Glyph) link);
		}
		return diagram;
	}

	private static Rectangle getRect(Element elm) {
		return new Rectangle(getInt(elm, "x"), getInt(elm, "y"), getInt(elm, "w"), getInt(elm, "h"));
	}

	private static int getInt(Element elm, String name) {
		return Integer.parseInt(elm.getAttribute(name).trim());
	}

	/**
	 * A flag that is not stored is on.
	 */
	private static boolean getFlag(Element elm, String name) {
		return Boolean.parseBoolean(RenderConfigXmlCtrl.getAttr(elm, name, "true"));
	}
}
