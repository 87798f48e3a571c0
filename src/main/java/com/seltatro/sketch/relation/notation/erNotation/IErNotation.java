package com.seltatro.sketch.relation.notation.erNotation;

import com.seltatro.sketch.relation.notation.JointShapeBuilder.IJointShapeBldr;

/**
 * An ER notation: how the ends of a relation are drawn.
 */
public interface IErNotation {
	IJointShapeBldr getJointShapeBldr();
}
