/*
 * Writes error messages, one line each, to standard error.
 */
package com.seltatro.util;

public final class LogUtil {
	private LogUtil() {
	}

	public static void logErr(String msg) {
		System.err.println(msg);
	}
}
