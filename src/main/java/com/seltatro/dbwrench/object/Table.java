package com.seltatro.dbwrench.object;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.coreclasses.notification.BasicObservable;
import com.seltatro.coreclasses.notification.IObserver;
import com.seltatro.coreclasses.notification.UpdateChain;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A table of a schema: its columns in order, its primary key, indexes and foreign keys. Each
 * change is told to its observers.
 */
public class Table implements Identifiable {
	private String name_;
	private String comment_;
	private final Schema schema_;
	private final List<Column> columns_ = new ArrayList<>();
	private final List<Index> indexes_ = new ArrayList<>();
	private final List<ForeignKey> foreignKeys_ = new ArrayList<>();
	private PrimaryKey primaryKey_;
	private final BasicObservable observable_ = new BasicObservable();

	Table(String name, String comment, Schema schema) {
		name_ = name;
		comment_ = comment == null ? "" : comment;
		schema_ = schema;
	}

	public static String getClassName() {
		return Table.class.getSimpleName();
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
		notifyObservers(null);
	}

	/**
	 * Never null; empty when the table has no comment.
	 */
	public String getComment() {
		return comment_;
	}

	public void setComment(String comment) {
		comment_ = comment == null ? "" : comment;
		notifyObservers(null);
	}

	public Schema getSchema() {
		return schema_;
	}

	/**
	 * "schema.table"
	 */
	public String getDotNote() {
		return schema_.getName() + "." + name_;
	}

	/**
	 * Its columns, indexes or foreign keys, by their class name, in order.
	 */
	public List values(String className) {
		if (Column.getClassName().equals(className)) {
			return new ArrayList<>(columns_);
		}
		if (Index.getClassName().equals(className)) {
			return new ArrayList<>(indexes_);
		}
		if (ForeignKey.getClassName().equals(className)) {
			return new ArrayList<>(foreignKeys_);
		}
		return new ArrayList<>();
	}

	public Column getColumn(String name) {
		for (Column column : columns_) {
			if (column.getName().equals(name)) {
				return column;
			}
		}
		return null;
	}

	public void addColumn(int pos, Column column) {
		columns_.add(pos, column);
		notifyObservers(null);
	}

	public void addColumn(Column column) {
		addColumn(columns_.size(), column);
	}

	/**
	 * Also takes the column out of the primary key and the indexes (dropping those left empty) and
	 * drops the foreign keys, here and in other tables, that pair it, so the model stays whole.
	 */
	public void removeColumn(Column column) {
		String nm = column.getName();
		columns_.remove(column);
		if (primaryKey_ != null) {
			List<String> pkNms = primaryKey_.getColumnNames();
			pkNms.remove(nm);
			primaryKey_ = pkNms.isEmpty() ? null : new PrimaryKey(pkNms);
		}
		indexes_.forEach(index -> index.removeColumn(nm));
		indexes_.removeIf(index -> index.getColumns().isEmpty());
		for (Table table : schema_.getDatabase().getTables()) {
			table.removeForeignKeys(fk -> fk.getChdTbl() == this && fk.getChildColNms().contains(nm)
				|| fk.getParTbl() == this && fk.getParentColNms().contains(nm));
		}
		notifyObservers(null);
	}

	/**
	 * Renames it in the keys and indexes too, and in the foreign keys of the tables that reference
	 * it.
	 */
	public void renameColumn(Column column, String name) {
		String old = column.getName();
		column.setName(name);
		if (primaryKey_ != null) {
			primaryKey_.renameColumn(old, name);
		}
		indexes_.forEach(index -> index.renameColumn(old, name));
		for (Table table : schema_.getDatabase().getTables()) {
			table.foreignKeys_.forEach(fk -> fk.renameColumn(this, old, name));
		}
		notifyObservers(null);
	}

	public PrimaryKey getPrimaryKey() {
		return primaryKey_;
	}

	/**
	 * Null takes the primary key away.
	 */
	public void setPrimaryKey(PrimaryKey primaryKey) {
		primaryKey_ = primaryKey;
		notifyObservers(null);
	}

	public void addIndex(Index index) {
		indexes_.add(index);
		notifyObservers(null);
	}

	public void addForeignKey(ForeignKey fk) {
		foreignKeys_.add(fk);
		notifyObservers(null);
	}

	public void removeIndex(Index index) {
		indexes_.remove(index);
		notifyObservers(null);
	}

	/**
	 * Tells the observers only when one went.
	 */
	public void removeForeignKeys(Predicate<ForeignKey> which) {
		if (foreignKeys_.removeIf(which)) {
			notifyObservers(null);
		}
	}

	public List<ForeignKey> getForeignKeys() {
		return new ArrayList<>(foreignKeys_);
	}

	public boolean getIsFkCol(String colName) {
		return getFkColNames().contains(colName);
	}

	/**
	 * The names of the columns that are in a foreign key of this table.
	 */
	public List<String> getFkColNames() {
		List<String> names = new ArrayList<>();
		for (ForeignKey fk : foreignKeys_) {
			names.addAll(fk.getChildColNms());
		}
		return names;
	}

	public boolean getIsIndexColumn(Column column) {
		for (Index index : indexes_) {
			if (index.getColumns().contains(column.getName())) {
				return true;
			}
		}
		return false;
	}

	public void addObserver(IObserver observer) {
		observable_.addObserver(observer);
	}

	/**
	 * A null chain starts one with this table.
	 */
	public void notifyObservers(UpdateChain chain) {
		observable_.notifyObservers(chain == null ? new UpdateChain(this) : chain);
	}
}
