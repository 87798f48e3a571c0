package com.seltatro.sketch.core;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Reads a stored diagram's render config, glyphs and links from its element.
 */
public interface IGlyphStore {
	RenderConfig getRenderConfig(Element elmDiagram);

	List getStoredGlyphs(Element elmDiagram, Diagram diagram);

	List getStoredLinks(Element elmDiagram, Diagram diagram);
}
