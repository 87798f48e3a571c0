/*
 * Keeps the primary key's column names in order, copied on the way in and out; only Table renames
 * them, in place.
 */
package com.seltatro.dbwrench.object;

import java.util.ArrayList;
import java.util.List;

public class PrimaryKey {
	private final List<String> columnNames_;

	public PrimaryKey(List<String> columnNames) {
		columnNames_ = new ArrayList<>(columnNames);
	}

	/**
	 * The names of its columns, in key order.
	 */
	public List<String> getColumnNames() {
		return new ArrayList<>(columnNames_);
	}

	public boolean containsColumnName(String name) {
		return columnNames_.contains(name);
	}

	void renameColumn(String old, String name) {
		// Renames every entry equal to old; Table.removeColumn instead builds a new key without
		// the name.
		columnNames_.replaceAll(nm -> nm.equals(old) ? name : nm);
	}
}
