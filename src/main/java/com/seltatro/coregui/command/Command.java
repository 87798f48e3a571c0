package com.seltatro.coregui.command;

import java.awt.event.ActionEvent;

/**
 * One user action; a click action runs it with a null event.
 */
public interface Command {
	void actionPerformed(ActionEvent e);
}
