package com.seltatro.coreclasses.element;

/**
 * How many rows one end of a relation takes part with.
 */
public enum Cardinality {
	ZERO_ONE, ZERO_MANY, ONE, ONE_MANY;

	public boolean isZeroOne() {
		return this == ZERO_ONE;
	}

	public boolean isZeroMany() {
		return this == ZERO_MANY;
	}

	public boolean isOne() {
		return this == ONE;
	}

	public boolean isOneMany() {
		return this == ONE_MANY;
	}
}
