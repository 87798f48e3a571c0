package com.seltatro.sketch.command.clickAction.ctrl;

import com.seltatro.sketch.command.clickAction.action.IClickAction;

import java.util.Collection;

/**
 * Holds the click actions of one glyph.
 */
public interface IClickActionCtrl {
	Collection<IClickAction> getClickActions();
}
