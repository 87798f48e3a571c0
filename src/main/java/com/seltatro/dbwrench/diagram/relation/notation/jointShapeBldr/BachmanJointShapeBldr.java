/*
 * Builds the shapes for one end of a relationship line in Bachman style. Each call makes a new
 * JointPrimitiveBldr from the given geometry calculator and stroke colour. Shapes are appended in
 * order: the shortened backbone first, then end marks chosen by cardinality.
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

public class BachmanJointShapeBldr implements IJointShapeBldr {

	@Override
	public List<EnhancedShape> getJointShapes (JointPrimitiveCalc primitiveCalc, Cardinality cardinality, Color strokeColor) {
		JointPrimitiveBldr primitiveBldr = new JointPrimitiveBldr(primitiveCalc, strokeColor);

		List<EnhancedShape> shapes = new ArrayList<>();
		shapes.add(primitiveBldr.getBackboneShortened());

		// Zero cases pass false to getCircleAtBase and one cases pass true. Many cases add a
		// triangle after the circle. If the cardinality matches none of the four checks, only the
		// backbone is returned.
		if (cardinality.isZeroOne()) {
			shapes.add(primitiveBldr.getCircleAtBase(false));
		} else if (cardinality.isZeroMany()) {
			shapes.add(primitiveBldr.getCircleAtBase(false));
			shapes.add(primitiveBldr.getTriangle());
		} else if (cardinality.isOne()) {
			shapes.add(primitiveBldr.getCircleAtBase(true));
		} else if (cardinality.isOneMany()) {
			shapes.add(primitiveBldr.getCircleAtBase(true));
			shapes.add(primitiveBldr.getTriangle());
		}
		return shapes;
	}
}
