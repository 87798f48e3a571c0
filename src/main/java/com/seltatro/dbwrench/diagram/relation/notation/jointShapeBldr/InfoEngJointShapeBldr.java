/*
 * Builds Information Engineering-style shapes for one end of a relationship line, using a new
 * JointPrimitiveBldr made per call. A solid backbone comes first, followed by the line, circle and
 * crow's-foot marks that the cardinality branch selects.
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

public class InfoEngJointShapeBldr implements IJointShapeBldr {

	@Override
	public List<EnhancedShape> getJointShapes (JointPrimitiveCalc primitiveCalc, Cardinality cardinality, Color strokeColor) {
		JointPrimitiveBldr primitiveBldr = new JointPrimitiveBldr(primitiveCalc, strokeColor);
		List<EnhancedShape> shapes = new ArrayList<>();
		shapes.add(primitiveBldr.getBackbone(false));

		// Zero-one adds only the one line, while exactly-one adds both the one line and the
		// only-one line.
		if (cardinality.isZeroOne()) {
			shapes.add(primitiveBldr.getOneLine());
		} else if (cardinality.isZeroMany()) {
			// Zero-many uses the elevated circle with undashed crow's-foot shapes and no one line.
			// One-many has the one line in place of the circle. If no branch matches, only the
			// backbone is returned.
			shapes.add(primitiveBldr.getCircleElevated());
			shapes.addAll(primitiveBldr.getCrowFootShapes(false));
		} else if (cardinality.isOne()) {
			shapes.add(primitiveBldr.getOneLine());
			shapes.add(primitiveBldr.getOnlyOneLine());
		} else if (cardinality.isOneMany()) {
			shapes.add(primitiveBldr.getOneLine());
			shapes.addAll(primitiveBldr.getCrowFootShapes(false));
		}
		return shapes;
	}
}
