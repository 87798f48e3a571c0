package com.seltatro.sketch.command.clickAction.zone;

import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.glyph.ZoneGlyph;

// STUB until issue E.
public class RenameZoneTextClickAction extends BaseClickAction {
	public RenameZoneTextClickAction(ZoneGlyph zoneGlyph, ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
		super(sizeCalc, mouseCalc);
	}
}
