package com.seltatro.sketch.command.clickAction.action;

import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.Collection;

/**
 * A button or clickable text on a glyph, placed in the glyph's local coordinates; the mouse
 * points it takes are panel points.
 */
public interface IClickAction {
	void setOrigin(Point2D origin);

	Collection<IDrawable> getDrawables();

	String getName();

	void mouseMoved(Point pt);

	boolean mouseClicked(Point pt);

	boolean isTextClickAction();
}
