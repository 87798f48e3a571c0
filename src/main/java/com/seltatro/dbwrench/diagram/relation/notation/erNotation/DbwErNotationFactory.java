package com.seltatro.dbwrench.diagram.relation.notation.erNotation;

import com.seltatro.dbwrench.diagram.relation.notation.jointShapeBldr.InfoEngJointShapeBldr;
import com.seltatro.sketch.relation.notation.erNotation.IErNotation;

// STUB until issue B: the four ER notations.
public final class DbwErNotationFactory {
	private static final DbwErNotationFactory INSTANCE = new DbwErNotationFactory();

	public static DbwErNotationFactory getInstance() {
		return INSTANCE;
	}

	public IErNotation getBestGuessNotation() {
		return () -> new InfoEngJointShapeBldr();
	}
}
