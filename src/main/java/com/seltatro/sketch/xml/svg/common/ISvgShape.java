package com.seltatro.sketch.xml.svg.common;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A shape that can be written as an SVG element of the document.
 */
public interface ISvgShape {
	Element getSvgElm(Document doc);
}
