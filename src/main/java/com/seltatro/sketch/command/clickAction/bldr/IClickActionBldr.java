/*
 * Builds a named set of click actions for one glyph; both calculators must be set before
 * buildClickActionsMap is called.
 */
package com.seltatro.sketch.command.clickAction.bldr;

import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;

import java.util.Map;

public interface IClickActionBldr {
    void setSizeCalc(ClickActionSizeCalc sizeCalc);

    void setMouseCalc(ClickActionMouseCalc mouseCalc);

    Map<String, IClickAction> buildClickActionsMap();
}
