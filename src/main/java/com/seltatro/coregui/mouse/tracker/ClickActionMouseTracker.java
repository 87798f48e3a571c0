package com.seltatro.coregui.mouse.tracker;

import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.ctrl.IClickActionCtrl;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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
	 * takes the press, buttons ahead of texts, as a button may lie on the edge of a text.
	 */
	public boolean mouseDown(MouseEvent e) {
		List<IClickAction> clickActions = new ArrayList<>(ctrl_.getClickActions());
		clickActions.sort(Comparator.comparing(IClickAction::isTextClickAction));
		for (IClickAction clickAction : clickActions) {
			if (clickAction.mouseClicked(e.getPoint())) {
				return true;
			}
		}
		return false;
	}
}
