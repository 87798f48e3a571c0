package com.seltatro.coreclasses.display.color;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * Class-wide default colours: the last colour chosen for a class becomes the colour of its next
 * new objects.
 */
public final class DefaultColorCtrl {
	private static final DefaultColorCtrl INSTANCE = new DefaultColorCtrl();
	private final Map<Class, Color> defaults_ = new HashMap<>();

	private DefaultColorCtrl() {
	}

	public static DefaultColorCtrl getInstance() {
		return INSTANCE;
	}

	/**
	 * Gives the fallback when the class has no default yet.
	 */
	public synchronized Color getDefaultColorSafe(Class clz, Color fallback) {
		Color color = defaults_.get(clz);
		return color != null ? color : fallback;
	}

	public synchronized void putDefaultColor(Class clz, Color color) {
		defaults_.put(clz, color);
	}
}
