package com.seltatro.dbwrench.diagram.relation.notation.erNotation;

import com.seltatro.dbwrench.diagram.relation.notation.jointShapeBldr.BachmanJointShapeBldr;
import com.seltatro.dbwrench.diagram.relation.notation.jointShapeBldr.BarkerJointShapeBldr;
import com.seltatro.dbwrench.diagram.relation.notation.jointShapeBldr.DbwJointShapeBldr;
import com.seltatro.dbwrench.diagram.relation.notation.jointShapeBldr.InfoEngJointShapeBldr;
import com.seltatro.sketch.relation.notation.erNotation.IErNotation;

import java.util.Map;

/**
 * The four ER notations, by the names a stored diagram gives them.
 */
public final class DbwErNotationFactory {
	private static final DbwErNotationFactory INSTANCE = new DbwErNotationFactory();
	private final Map<String, IErNotation> notations_ = Map.of("Dbw", DbwJointShapeBldr::new,
		"InfoEng", InfoEngJointShapeBldr::new, "Barker", BarkerJointShapeBldr::new, "Bachman",
		BachmanJointShapeBldr::new);

	public static DbwErNotationFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * An unknown or missing name gives the best guess.
	 */
	public IErNotation getNotation(String name) {
		return notations_.getOrDefault(name == null ? "" : name, getBestGuessNotation());
	}

	/**
	 * Crow's feet (Information Engineering) are the notation most readers know.
	 */
	public IErNotation getBestGuessNotation() {
		return notations_.get("InfoEng");
	}
}
