package com.seltatro.sketch.relation.notation.JointShapeBuilder;

import com.seltatro.coreclasses.element.Cardinality;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.relation.primitive.JointPrimitiveCalc;

import java.awt.Color;
import java.util.List;

/**
 * Implementations build the notation shapes for one end of a relation line from the positions that
 * primCalc computes.
 */
public interface IJointShapeBldr {
	
	/**
	 * Get a (final) list of shapes that consitute a notation joint of a relation Line
	 * 
	 * @param primCalc
	 * @param cardinality
	 * @param clrColor
	 * @return
	 */
	List<EnhancedShape> getJointShapes(
			JointPrimitiveCalc primCalc, Cardinality cardinality, Color clrColor);
}
