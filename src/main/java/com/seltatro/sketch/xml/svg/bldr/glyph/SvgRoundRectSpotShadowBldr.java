package com.seltatro.sketch.xml.svg.bldr.glyph;

import com.seltatro.sketch.j2d.EnhancedShape;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// STUB until issue G.
public class SvgRoundRectSpotShadowBldr {
	public SvgRoundRectSpotShadowBldr(List<EnhancedShape> shapes) {
	}

	public Element getSvgElm(Document doc) {
		return null;
	}
}
