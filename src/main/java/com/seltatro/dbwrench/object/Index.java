package com.seltatro.dbwrench.object;

import com.seltatro.coreclasses.interfaces.Identifiable;

import java.util.ArrayList;
import java.util.List;

public class Index implements Identifiable {
	private final String name_;
	private final List<String> columns_;

	public Index(String name, List<String> columns) {
		name_ = name;
		columns_ = new ArrayList<>(columns);
	}

	public static String getClassName() {
		return Index.class.getSimpleName();
	}

	public String getName() {
		return name_;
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
		columns_.remove(name);
	}
}
