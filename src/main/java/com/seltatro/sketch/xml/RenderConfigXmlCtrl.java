package com.seltatro.sketch.xml;

import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.core.VerbosityConfig;
import com.seltatro.util.Validator;
import com.seltatro.util.XmlHelper;

import java.awt.Font;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Reads a stored render config ("RnCf"): scale, font and font size as attributes, the verbosity
 * flags as the attributes of its "Vb" child. The link strategy is only named here; the glyph store
 * that knows the strategies makes it.
 */
public class RenderConfigXmlCtrl {
	public static final String DEFAULT_FONT = "Dialog";
	public static final int DEFAULT_FONT_SIZE = 11;
	private String lastLinkStrategyName_;

	/**
	 * A missing element gives the defaults.
	 */
	public RenderConfig fromXml(Element elmRc) {
		Map<String, Boolean> flags = new LinkedHashMap<>();
		double scale = 1.0;
		String fontNm = DEFAULT_FONT;
		int fontSize = DEFAULT_FONT_SIZE;
		lastLinkStrategyName_ = null;
		if (elmRc != null) {
			scale = Double.parseDouble(getAttr(elmRc, "scale", "1.0"));
			fontNm = getAttr(elmRc, "font", DEFAULT_FONT);
			fontSize = Integer.parseInt(getAttr(elmRc, "fontSize", String.valueOf(DEFAULT_FONT_SIZE)));
			lastLinkStrategyName_ = elmRc.getAttribute("linkStrategy");
			Element elmVb = XmlHelper.getFirstElementByTagName(elmRc, "Vb");
			if (elmVb != null) {
				NamedNodeMap attrs = elmVb.getAttributes();
				for (int i = 0; i < attrs.getLength(); i++) {
					Attr attr = (Attr) attrs.item(i);
					flags.put(attr.getName(), Boolean.parseBoolean(attr.getValue()));
				}
			}
		}
		RenderConfig rc = new RenderConfig(scale, null, new VerbosityConfig(flags));
		rc.setFont(new Font(fontNm, Font.PLAIN, fontSize));
		return rc;
	}

	public String getLastLinkStrategyName() {
		return lastLinkStrategyName_;
	}

	static String getAttr(Element elm, String name, String dflt) {
		String value = elm.getAttribute(name);
		return Validator.isStringValid(value) ? value : dflt;
	}
}
