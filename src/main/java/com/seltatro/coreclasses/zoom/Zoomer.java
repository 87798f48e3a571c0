package com.seltatro.coreclasses.zoom;

import java.awt.geom.Rectangle2D;

public final class Zoomer {
	private Zoomer() {
	}

	/**
	 * Scales place and size alike, as the panel scales diagram points.
	 */
	public static Rectangle2D zoom(Rectangle2D rect, double level) {
		return new Rectangle2D.Double(rect.getX() * level, rect.getY() * level,
			rect.getWidth() * level, rect.getHeight() * level);
	}
}
