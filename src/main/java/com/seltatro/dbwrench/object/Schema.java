package com.seltatro.dbwrench.object;

import com.seltatro.coreclasses.interfaces.Identifiable;

import java.util.ArrayList;
import java.util.List;

public class Schema implements Identifiable {
	private final String name_;
	private final Database db_;
	private final List<Table> tables_ = new ArrayList<>();

	Schema(String name, Database db) {
		name_ = name;
		db_ = db;
	}

	public String getName() {
		return name_;
	}

	public Database getDatabase() {
		return db_;
	}

	public Table addTable(String name, String comment) {
		Table table = new Table(name, comment, this);
		tables_.add(table);
		return table;
	}

	/**
	 * Also drops the foreign keys that reference it, so no table points at a table that is gone.
	 */
	public void removeTable(Table table) {
		tables_.remove(table);
		for (Table other : db_.getTables()) {
			other.removeForeignKeys(fk -> fk.getParTbl() == table);
		}
	}

	public List<Table> getTables() {
		return new ArrayList<>(tables_);
	}

	public Table getTable(String name) {
		for (Table table : tables_) {
			if (table.getName().equals(name)) {
				return table;
			}
		}
		return null;
	}

	/**
	 * Whether the schema holds an object of that class by that name; a schema holds tables.
	 */
	public boolean contains(String className, String name) {
		return Table.getClassName().equals(className) && getTable(name) != null;
	}
}
