package com.seltatro.sketch.command.clickAction.zone;

import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.glyph.ZoneGlyph;

/**
 * The zone's name as a button; its text is in the zone's title font.
 */
public class RenameZoneTextClickAction extends BaseClickAction {
	public RenameZoneTextClickAction(ZoneGlyph zoneGlyph, ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
		super(sizeCalc, mouseCalc);
		setName("RenameZoneText");
		setText(zoneGlyph.getDisplayNm());
		setIsBold(true);
		setCommand(e -> RenameZoneIconClickAction.askRename(zoneGlyph));
	}
}
