package com.seltatro.sketch.command.clickAction.ctrl;

import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.j2d.draw.IDrawable;

import java.awt.event.MouseEvent;
import java.util.Collection;

/**
 * Holds the click actions of one glyph.
 */
public interface IClickActionCtrl {
	Collection<IClickAction> getClickActions();

	Collection<IDrawable> getDrawables();

	void setIsActive(boolean isActive);

	void refresh();

	void checkClearClickActions();

	boolean mouseDown(MouseEvent e);
}
