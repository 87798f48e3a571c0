package com.seltatro.sketch.xml;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.IGlyphStore;
import com.seltatro.util.XmlHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * Reads a stored diagram through the glyph store of its kind: the render config first, since the
 * glyphs are laid out with it, then the diagram's props ("DgPr"), its glyphs and its links.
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
		for (Object glyph : store.getStoredGlyphs(elmDiagram, diagram)) {
			diagram.addGlyph((Glyph) glyph);
		}
		for (Object link : store.getStoredLinks(elmDiagram, diagram)) {
			diagram.addLink((Glyph) link);
		}
		return diagram;
	}

	/**
	 * A flag that is not stored is on.
	 */
	private static boolean getFlag(Element elm, String name) {
		return Boolean.parseBoolean(RenderConfigXmlCtrl.getAttr(elm, name, "true"));
	}
}
