package com.seltatro.util;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class XmlHelper {
	private XmlHelper() {
	}

	/**
	 * The first descendant of that name, or null.
	 */
	public static Element getFirstElementByTagName(Element parent, String tagName) {
		NodeList nl = parent.getElementsByTagName(tagName);
		return nl.getLength() > 0 ? (Element) nl.item(0) : null;
	}
}
