package com.seltatro.coregui.mouse.tracker;

import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.ctrl.IClickActionCtrl;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * Hands a press to the click action under it.
 */
public class ClickActionMouseTracker {
	private final IClickActionCtrl ctrl_;

	public ClickActionMouseTracker(IClickActionCtrl ctrl) {
		ctrl_ = ctrl;
	}

	/**
	 * Walks a copy, since a command may rebuild the actions; the first action under the point
	 * takes the press.
	 */
	public boolean mouseDown(MouseEvent e) {
		for (IClickAction clickAction : new ArrayList<>(ctrl_.getClickActions())) {
			if (clickAction.mouseClicked(e.getPoint())) {
				return true;
			}
		}
		return false;
	}
}
