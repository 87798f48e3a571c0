package com.seltatro.coregui.mouse.tracker;

import java.awt.event.MouseEvent;

/**
 * Takes the diagram's mouse events; event points are panel points.
 */
public interface IMouseTracker {
	void mouseMoved(MouseEvent e);

	/**
	 * @return whether the press was taken by a click action
	 */
	boolean mouseDown(MouseEvent e);

	void mouseUp(MouseEvent e);
}
