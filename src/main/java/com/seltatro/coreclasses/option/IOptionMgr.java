/*
 * Reads option values by key, as an int or as a boolean.
 */
package com.seltatro.coreclasses.option;

public interface IOptionMgr {
	int getIntValue(String key);

	boolean getBoolValue(String key);
}
