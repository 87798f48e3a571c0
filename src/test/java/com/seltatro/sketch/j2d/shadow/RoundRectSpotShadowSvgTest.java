/*
 * Checks the SVG form of a rounded-rectangle spot shadow. It expects a group holding three rect
 * elements. The first rect is 3 units wider on each side than the shape, so (10, 20, 100, 50)
 * gives (7, 17, 106, 56), with the shape's corner radii, grey and the faintest opacity. The third
 * rect is the most opaque.
 */
package com.seltatro.sketch.j2d.shadow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.RoundRectangle2D;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class RoundRectSpotShadowSvgTest {
	@Test
	void oneRoundedRectPerShadingRect() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element g = new RoundRectSpotShadow(new RoundRectangle2D.Double(10, 20, 100, 50, 6, 6), "s")
			.getSvgElm(doc);
		NodeList rects = g.getElementsByTagName("rect");
		assertEquals("g", g.getTagName());
		assertEquals(3, rects.getLength());
		String s = "";
		// The attributes are joined in this fixed order, each followed by a space, to compare them
		// in one string.
		for (String a : "x y width height rx ry fill fill-opacity".split(" ")) {
			s += ((Element) rects.item(0)).getAttribute(a) + " ";
		}
		assertEquals("7 17 106 56 6 6 rgb(128,128,128) 0.02 ", s);
		assertEquals("0.588", ((Element) rects.item(2)).getAttribute("fill-opacity"));
	}
}
