package com.seltatro.dbwrench.object;

import com.seltatro.coreclasses.nb.CentralLookup;

public final class LookupUtil {
	private LookupUtil() {
	}

	/**
	 * The open design's Database, which the start puts into the central lookup.
	 */
	public static Database findDb() {
		return CentralLookup.getDefault().lookup(Database.class);
	}
}
