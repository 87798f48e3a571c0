package com.seltatro.dbwrench.object;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.coreclasses.notification.BasicObservable;
import com.seltatro.coreclasses.notification.IObservable;
import com.seltatro.coreclasses.notification.IObserver;
import com.seltatro.coreclasses.notification.UpdateChain;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a schema: its columns in order, its primary key, indexes and foreign keys. Each
 * change is told to its observers.
 */
public class Table implements Identifiable, IObservable {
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

	public void removeObserver(IObserver observer) {
		observable_.removeObserver(observer);
	}

	public void removeAllObservers() {
		observable_.removeAllObservers();
	}

	public int getObserverCount() {
		return observable_.getObserverCount();
	}

	/**
	 * A null chain starts one with this table.
	 */
	public void notifyObservers(UpdateChain chain) {
		observable_.notifyObservers(chain == null ? new UpdateChain(this) : chain);
	}
}
