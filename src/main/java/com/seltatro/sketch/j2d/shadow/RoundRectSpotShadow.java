/*
 * Draws a soft gray shadow around a round rectangle as three filled shapes of rising opacity and
 * exports the same shapes as SVG. draw rebuilds them whenever its zoom differs from the one
 * recorded at the last build, which starts at 1.0.
 */
package com.seltatro.sketch.j2d.shadow;

import com.seltatro.coreclasses.display.Colors;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.core.GeometryHelper;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.j2d.draw.IDrawable;
import com.seltatro.sketch.xml.svg.bldr.glyph.SvgRoundRectSpotShadowBldr;
import com.seltatro.sketch.xml.svg.common.ISvgShape;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RoundRectSpotShadow implements IDrawable, ISvgShape {
	private String name;
	private final RoundRectangle2D rect;
	private Zoom lastZoom;
	private ArrayList<EnhancedShape> shadingRects;

	public RoundRectSpotShadow(RoundRectangle2D rect, String name) {
		this.name = name;
		this.rect = rect;
		refreshShapes(new Zoom(1.0));
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void draw(Graphics2D g2, Zoom zoom) {
		if ( ! lastZoom.equals(zoom))
			refreshShapes(zoom);

		// Paint is restored after the loop so the shading colors do not carry over to whatever the
		// caller draws next.
		Paint oldPaint = g2.getPaint();
		for (IDrawable drawable : shadingRects)
			drawable.draw(g2, zoom);

		g2.setPaint(oldPaint);
	}
	
	public List<EnhancedShape> getShapes() {
		return shadingRects;
	}
	
	private void refreshShapes(Zoom zoom) {
		shadingRects = new ArrayList();
		// Offsets run 3, 2, 1 with alphas 5, 60, 150, so the largest offset is the faintest and
		// offset 1 the densest.
		int i = 3;
		shadingRects.add(getShadingRect(i--, getTransparentColor(Colors.getGrayLighter(), 5)));
		shadingRects.add(getShadingRect(i--, getTransparentColor(Colors.getGrayLighter(), 60)));
		shadingRects.add(getShadingRect(i--, getTransparentColor(Colors.getGrayLighter(), 150)));
		
		// Keeps a new Zoom built from the level, not the caller's object, for the next comparison
		// in draw.
		lastZoom = new Zoom(zoom.getLevel());
	}

	private Color getTransparentColor(Color colorIn, int alpha) {
		return Colors.getTransparentColor(colorIn, alpha);
	}
	
  private EnhancedShape getShadingRect(int offset, Color color) {
		return GeometryHelper.getFillRectShape(rect, offset, color);
	}
  
  @Override
	public Element getSvgElm(Document doc) {
		SvgRoundRectSpotShadowBldr svgBldr = new SvgRoundRectSpotShadowBldr(shadingRects);
		return svgBldr.getSvgElm(doc);
	}

}
