/*
 * Holds the schemas in the order they were added; every lookup scans that list and the first name
 * that matches wins. Tables are reached only through their schema.
 */
package com.seltatro.dbwrench.object;

import java.util.ArrayList;
import java.util.List;

/**
 * The design's model: its schemas, each with its tables.
 */
public class Database {
	private final List<Schema> schemas_ = new ArrayList<>();

	public Schema addSchema(String name) {
		Schema schema = new Schema(name, this);
		schemas_.add(schema);
		return schema;
	}

	public Schema getSchema(String name) {
		for (Schema schema : schemas_) {
			if (schema.getName().equals(name)) {
				return schema;
			}
		}
		return null;
	}

	/**
	 * @param dotNote "schema.table"
	 */
	public Table getTable(String dotNote) {
		// Splits at the first dot: "sales.order.items" looks for table "order.items" in schema
		// "sales"; with no dot, or an unknown schema, the result is null.
		int dot = dotNote.indexOf('.');
		Schema schema = dot < 0 ? null : getSchema(dotNote.substring(0, dot));
		return schema == null ? null : schema.getTable(dotNote.substring(dot + 1));
	}

	public List<Table> getTables() {
		List<Table> tables = new ArrayList<>();
		for (Schema schema : schemas_) {
			// A new list, in schema order and then table order, so callers may change it freely.
			tables.addAll(schema.getTables());
		}
		return tables;
	}
}
