package com.seltatro.util;

import java.util.ResourceBundle;

/**
 * The program's texts, from its resource bundle.
 */
public final class ResMgr {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.seltatro.util.Bundle");

	private ResMgr() {
	}

	public static String getRes(String key) {
		return BUNDLE.getString(key);
	}
}
