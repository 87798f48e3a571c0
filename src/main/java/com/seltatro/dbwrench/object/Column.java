/*
 * Models one column of a table: its name, its type description upper-cased on construction, and
 * its length, scale, flags, default and comment. Whether the type takes a length is worked out
 * from that description each time it is asked. The column's place in a primary key is found
 * through the table's key by column name, so renaming a column must also rename it in the key.
 */
package com.seltatro.dbwrench.object;

import com.seltatro.coreclasses.interfaces.Identifiable;
import com.seltatro.dbwrench.jdbc.IDataType;

import java.util.Set;

public class Column implements Identifiable {
	/**
	 * Compared with the whole upper-cased description by exact match, so "varchar" counts but any
	 * other spelling or suffix does not.
	 */
	private static final Set<String> LENGTH_TYPES = Set.of("CHAR", "VARCHAR", "BINARY", "VARBINARY",
		"DECIMAL", "NUMERIC", "BIT");
	private String name_;
	private String dataTypeDesc_;
	private Integer length_;
	private Integer scale_;
	/**
	 * A column built without these setters is nullable and signed, the same as when the stored
	 * attributes are absent.
	 */
	private boolean isNullable_ = true;
	private boolean isSigned_ = true;
	private boolean isAutoNumber_;
	private String default_;
	private String comment_ = "";
	private boolean isArray_;

	public Column(String name, String dataTypeDesc) {
		name_ = name;
		// Upper-casing here lets LENGTH_TYPES match whatever case was stored; a null description
		// throws NullPointerException.
		dataTypeDesc_ = dataTypeDesc.toUpperCase();
	}

	public static String getClassName() {
		return Column.class.getSimpleName();
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public IDataType getDataType() {
		// A new IDataType on every call, which reads dataTypeDesc_ when asked rather than when
		// built.
		return () -> LENGTH_TYPES.contains(dataTypeDesc_);
	}

	public String getDataTypeDesc() {
		return dataTypeDesc_;
	}

	public Integer getLength() {
		return length_;
	}

	public void setLength(Integer length) {
		length_ = length;
	}

	/**
	 * Null when the type has no scale.
	 */
	public Integer getScale() {
		return scale_;
	}

	public void setScale(Integer scale) {
		scale_ = scale;
	}

	public boolean getIsNullable() {
		return isNullable_;
	}

	public void setIsNullable(boolean isNullable) {
		isNullable_ = isNullable;
	}

	public boolean getIsSigned() {
		return isSigned_;
	}

	public void setIsSigned(boolean isSigned) {
		isSigned_ = isSigned;
	}

	public boolean getIsAutoNumber() {
		return isAutoNumber_;
	}

	public void setIsAutoNumber(boolean isAutoNumber) {
		isAutoNumber_ = isAutoNumber;
	}

	/**
	 * Null when the column has no default.
	 */
	public String getDefault() {
		return default_;
	}

	public void setDefault(String dflt) {
		default_ = dflt;
	}

	public String getComment() {
		return comment_;
	}

	public void setComment(String comment) {
		comment_ = comment == null ? "" : comment;
	}

	public boolean getIsArray() {
		return isArray_;
	}

	public void setIsArray(boolean isArray) {
		isArray_ = isArray;
	}

	public boolean isPkField(Table table) {
		return getPkColumnPos(table) > -1;
	}

	/**
	 * The column's place in the table's primary key, or -1.
	 */
	public int getPkColumnPos(Table table) {
		PrimaryKey pk = table.getPrimaryKey();
		// indexOf on the key's names, zero-based: for a key (id, ver), "ver" gives 1 and a column
		// outside the key gives -1, which isPkField reads as false.
		return pk == null ? -1 : pk.getColumnNames().indexOf(name_);
	}
}
