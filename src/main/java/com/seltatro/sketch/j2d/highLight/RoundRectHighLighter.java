/*
 * Builds a stack of filled shapes around one round rectangle to draw a blue highlight, each made
 * by GeometryHelper at a different offset with its own highlight color.
 */
package com.seltatro.sketch.j2d.highLight;

import com.seltatro.coreclasses.display.Colors;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.core.GeometryHelper;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Color;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.List;

public class RoundRectHighLighter {
	private RoundRectangle2D rect;

	public RoundRectHighLighter(RoundRectangle2D roundRect) {
		rect = roundRect;
	}

	public List<IDrawable> getHilightShapes(Zoom zoom) {
		List selectionShapes = new ArrayList();
		
		// Post-decrement gives offsets 4, 3, 2 and 1 in turn, pairing the largest offset with the
		// D color and offset 1 with the A color.
		int i = 4;
		
		selectionShapes.add(getHiLightRect(i--, Colors.getBlueHiLightDTrans()));
		selectionShapes.add(getHiLightRect(i--, Colors.getBlueHiLightCTrans()));
		selectionShapes.add(getHiLightRect(i--, Colors.getBlueHiLightB()));
		selectionShapes.add(getHiLightRect(i--, Colors.getBlueHiLightA()));
		
		return selectionShapes;
	}

	public List<IDrawable> getHilightShapesLite(Zoom zoom) {
		List selectionShapes = new ArrayList();
		// Same as the full set without the A layer: offsets 3, 2 and 1 with colors D, C and B.
		int i = 3;
		selectionShapes.add(getHiLightRect(i--, Colors.getBlueHiLightDTrans()));
		selectionShapes.add(getHiLightRect(i--, Colors.getBlueHiLightCTrans()));
		selectionShapes.add(getHiLightRect(i--, Colors.getBlueHiLightB()));

		return selectionShapes;
	}
	
	private EnhancedShape getHiLightRect(int offset, Color color) {
		return GeometryHelper.getFillRectShape(rect, offset, color);
	}
}
