/*
 * Builds the shapes for one end of a relationship line in this notation, using a new
 * JointPrimitiveBldr made per call from the given geometry and stroke colour. A solid backbone is
 * always added first, then marks chosen by cardinality, in the order they are appended.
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

public class DbwJointShapeBldr implements IJointShapeBldr {

	public List<EnhancedShape> getJointShapes (JointPrimitiveCalc primitiveCalc, Cardinality cardinality, Color strokeColor) {
		JointPrimitiveBldr primitiveBldr = new JointPrimitiveBldr(primitiveCalc, strokeColor);
		List<EnhancedShape> shapes = new ArrayList<>();
		shapes.add(primitiveBldr.getBackbone(false));

		// Every matched case adds the one line. Zero cases put the elevated circle before it, and
		// many cases append undashed crow's-foot shapes after it. If nothing matches, only the
		// backbone is returned.
		if (cardinality.isZeroOne()) {
			shapes.add(primitiveBldr.getCircleElevated());
			shapes.add(primitiveBldr.getOneLine());
		} else if (cardinality.isZeroMany()) {
			shapes.add(primitiveBldr.getCircleElevated());
			shapes.add(primitiveBldr.getOneLine());
			shapes.addAll(primitiveBldr.getCrowFootShapes(false));
		} else if (cardinality.isOne()) {
			shapes.add(primitiveBldr.getOneLine());
		} else if (cardinality.isOneMany()) {
			shapes.add(primitiveBldr.getOneLine());
			shapes.addAll(primitiveBldr.getCrowFootShapes(false));
		}
		return shapes;
	}
}
