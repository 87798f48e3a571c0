package com.seltatro.util;

public final class Validator {
	private Validator() {
	}

	/**
	 * A string is valid when it holds something other than white space.
	 */
	public static boolean isStringValid(String str) {
		return str != null && !str.trim().isEmpty();
	}
}
