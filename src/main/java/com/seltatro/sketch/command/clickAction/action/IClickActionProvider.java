package com.seltatro.sketch.command.clickAction.action;

import com.seltatro.coreclasses.interfaces.Identifiable;

/**
 * A text line that is also a click action; the name keys its action in the controller.
 */
public interface IClickActionProvider {
	String getClickActionNm(Identifiable idf);
}
