/*
 * Builds Barker-style shapes for one end of a relationship line through a new JointPrimitiveBldr
 * made per call. No backbone is added up front, so each cardinality branch adds its own backbone,
 * with a dash setting that depends on that branch.
 */
package com.seltatro.dbwrench.diagram.relation.notation.jointShapeBldr;

import com.seltatro.coreclasses.element.Cardinality;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.relation.notation.JointShapeBuilder.IJointShapeBldr;
import com.seltatro.sketch.relation.primitive.JointPrimitiveBldr;
import com.seltatro.sketch.relation.primitive.JointPrimitiveCalc;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class BarkerJointShapeBldr implements IJointShapeBldr {

	@Override
	public List<EnhancedShape> getJointShapes (JointPrimitiveCalc primitiveCalc, Cardinality cardinality, Color strokeColor) {
		JointPrimitiveBldr primitiveBldr = new JointPrimitiveBldr(primitiveCalc, strokeColor);
		// The zero cases pass DASH_ON to both the backbone and the crow's foot, and the one cases
		// pass DASH_OFF. A many end therefore always shares its backbone's dash style.
		boolean DASH_ON = true;
		boolean DASH_OFF = false;
		List<EnhancedShape> shapes = new ArrayList<>();

		// If no check matches, the list comes back empty, without even a backbone.
		if (cardinality.isZeroOne()) {
			shapes.add(primitiveBldr.getBackbone(DASH_ON));
		} else if (cardinality.isZeroMany()) {
			shapes.add(primitiveBldr.getBackbone(DASH_ON));
			shapes.addAll(primitiveBldr.getCrowFootShapes(DASH_ON));
		} else if (cardinality.isOne()) {
			shapes.add(primitiveBldr.getBackbone(DASH_OFF));
		} else if (cardinality.isOneMany()) {
			shapes.add(primitiveBldr.getBackbone(DASH_OFF));
			shapes.addAll(primitiveBldr.getCrowFootShapes(DASH_OFF));
		}
		return shapes;
	}
}
