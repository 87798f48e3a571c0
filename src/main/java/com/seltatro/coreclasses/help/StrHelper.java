/*
 * Shared status texts, plus a check for an optional sign and one to nine digits, which always fits
 * an int.
 */
package com.seltatro.coreclasses.help;

public final class StrHelper {
	public static final String READY_STR = "Ready";
	public static final String PROCESSING_STR = "Processing...";

	private StrHelper() {
	}

	public static boolean isInteger(String str) {
		return str != null && str.matches("[-+]?\\d{1,9}");
	}
}
