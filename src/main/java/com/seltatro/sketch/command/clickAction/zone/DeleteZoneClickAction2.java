/*
 * A click action with the delete icon that removes its zone's glyph from the diagram, which then
 * redraws the panel.
 */
package com.seltatro.sketch.command.clickAction.zone;

import com.seltatro.coregui.Icons;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.glyph.ZoneGlyph;

/**
 * A zone asks no confirmation to go (Zone.getConfirmRemove).
 */
public class DeleteZoneClickAction2 extends BaseClickAction {
	public DeleteZoneClickAction2(ZoneGlyph zoneGlyph, ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
		super(sizeCalc, mouseCalc);
		setName("DeleteZone");
		setIconImg(Icons.getBufferedImage("Delete"));
		// Only the glyph leaves the diagram's lists; the Zone object that the glyph observes is
		// not changed here.
		setCommand(e -> zoneGlyph.remove());
	}
}
