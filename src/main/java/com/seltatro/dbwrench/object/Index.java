/*
 * Keeps an index's column names in order, copied on the way in and out; only Table changes them,
 * through the package-private rename and remove.
 */
package com.seltatro.dbwrench.object;

import java.util.ArrayList;
import java.util.List;

public class Index {
	private final List<String> columns_;

	public Index(List<String> columns) {
		columns_ = new ArrayList<>(columns);
	}

	public static String getClassName() {
		return Index.class.getSimpleName();
	}

	/**
	 * The names of its columns, in key order.
	 */
	public List<String> getColumns() {
		return new ArrayList<>(columns_);
	}

	void renameColumn(String old, String name) {
		columns_.replaceAll(nm -> nm.equals(old) ? name : nm);
	}

	void removeColumn(String name) {
		// List.remove drops only the first entry with that name.
		columns_.remove(name);
	}
}
