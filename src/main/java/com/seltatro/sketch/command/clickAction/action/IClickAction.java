package com.seltatro.sketch.command.clickAction.action;

import com.seltatro.coregui.command.Command;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

/**
 * A button or clickable text on a glyph, placed in the glyph's local coordinates; the mouse
 * points it takes are panel points.
 */
public interface IClickAction {
	void setOrigin(Point2D origin);

	Collection<IDrawable> getDrawables();

	String getName();

	void setName(String name);

	void setCommand(Command cmd);

	void setText(String text);

	void setIconImg(BufferedImage img);

	void mouseMoved(Point pt);

	boolean mouseClicked(Point pt);

	boolean isTextClickAction();
}
