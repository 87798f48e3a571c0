package com.seltatro.dbwrench.jdbc;

/**
 * A column's data type.
 */
public interface IDataType {
	/**
	 * Whether a length (and a scale) is part of the type, as in VARCHAR(80) or DECIMAL(10, 2).
	 */
	boolean isLengthUsed();
}
