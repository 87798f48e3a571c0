/*
 * Writes shadow shapes as an SVG group of rect elements, one for each shape in list order, so
 * later rects paint over earlier ones.
 */
package com.seltatro.sketch.xml.svg.bldr.glyph;

import com.seltatro.sketch.j2d.EnhancedShape;

import java.awt.Color;
import java.awt.geom.RoundRectangle2D;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A spot shadow as an SVG group: one rounded rect per shading rectangle, its colour's alpha
 * given as the fill opacity since SVG colours carry none.
 */
public class SvgRoundRectSpotShadowBldr {
	private static final String SVG_NS = "http://www.w3.org/2000/svg";
	private final List<EnhancedShape> shapes_;

	public SvgRoundRectSpotShadowBldr(List<EnhancedShape> shapes) {
		shapes_ = shapes;
	}

	public Element getSvgElm(Document doc) {
		Element g = doc.createElementNS(SVG_NS, "g");
		for (EnhancedShape shape : shapes_) {
			// Each shape must hold a RoundRectangle2D and carry a fill colour, or the cast or the
			// colour reads below fail.
			RoundRectangle2D r = (RoundRectangle2D) shape.getShape();
			Color c = shape.getFillColor();
			Element rect = doc.createElementNS(SVG_NS, "rect");
			rect.setAttribute("x", num(r.getX()));
			rect.setAttribute("y", num(r.getY()));
			rect.setAttribute("width", num(r.getWidth()));
			rect.setAttribute("height", num(r.getHeight()));
			// SVG's rx and ry are corner radii, which are half of Java's arc width and arc height.
			rect.setAttribute("rx", num(r.getArcWidth() / 2));
			rect.setAttribute("ry", num(r.getArcHeight() / 2));
			rect.setAttribute("fill", "rgb(" + c.getRed() + "," + c.getGreen() + "," + c.getBlue() + ")");
			// Alpha 0 to 255 becomes an opacity with three decimals: alpha 128 gives round(501.96)
			// / 1000 = 0.502.
			rect.setAttribute("fill-opacity", num(Math.round(c.getAlpha() / 0.255) / 1000.0));
			g.appendChild(rect);
		}
		return g;
	}

	private static String num(double d) {
		// Whole values are written without a decimal part, so 12.0 becomes 12 while 12.5 stays
		// 12.5.
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}
}
