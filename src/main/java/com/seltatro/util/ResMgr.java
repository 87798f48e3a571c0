package com.seltatro.util;

// STUB until issue F.
public final class ResMgr {
	public static String getRes(String key) {
		return key;
	}
}
