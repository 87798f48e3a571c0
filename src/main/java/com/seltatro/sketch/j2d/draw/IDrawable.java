/*
 * Draws an item onto a Java 2D graphics context at a zoom.
 */
package com.seltatro.sketch.j2d.draw;

import com.seltatro.coreclasses.zoom.Zoom;

import java.awt.Graphics2D;

public interface IDrawable {
	void draw(Graphics2D g2, Zoom zoom);
}
