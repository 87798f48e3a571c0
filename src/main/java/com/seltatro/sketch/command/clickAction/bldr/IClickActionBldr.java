package com.seltatro.sketch.command.clickAction.bldr;

import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.action.IClickAction;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;

import java.util.Map;

/**
 * Set both calculators before buildClickActionsMap; the built actions receive them in their
 * constructors.
 */
public interface IClickActionBldr {
    abstract void setSizeCalc(ClickActionSizeCalc sizeCalc);

    abstract void setMouseCalc(ClickActionMouseCalc mouseCalc);

    abstract Map<String, IClickAction> buildClickActionsMap();
}
