/*
 * Colours set and read by string key, plus a list of the keys.
 */
package com.seltatro.coreclasses.display;

import java.awt.Color;
import java.util.List;

public interface IColorable {
	Color getColor(String key);

	List getKeys();

	void setColor(String key, Color color);
}
