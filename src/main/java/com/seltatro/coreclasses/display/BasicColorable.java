package com.seltatro.coreclasses.display;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A key to colour map; keys keep the order they were first set in.
 */
public class BasicColorable implements IColorable {
	private final Map<String, Color> colors_ = new LinkedHashMap<>();

	public Color getColor(String key) {
		return colors_.get(key);
	}

	public List getKeys() {
		return new ArrayList<>(colors_.keySet());
	}

	public void setColor(String key, Color color) {
		colors_.put(key, color);
	}
}
