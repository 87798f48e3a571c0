/*
 * A click action with the zone icon that asks for a new zone name in a dialog filled with the
 * current display name and passes the answer to the zone glyph.
 */
package com.seltatro.sketch.command.clickAction.zone;

import com.seltatro.coregui.Icons;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.command.clickAction.action.ClickActionSizeCalc;
import com.seltatro.sketch.command.clickAction.mouse.ClickActionMouseCalc;
import com.seltatro.sketch.glyph.ZoneGlyph;

import javax.swing.JOptionPane;

public class RenameZoneIconClickAction extends BaseClickAction {
	public RenameZoneIconClickAction(ZoneGlyph zoneGlyph, ClickActionSizeCalc sizeCalc, ClickActionMouseCalc mouseCalc) {
		super(sizeCalc, mouseCalc);
		setName("RenameZoneIcon");
		setIconImg(Icons.getBufferedImage("Zone"));
		setCommand(e -> askRename(zoneGlyph));
	}

	/**
	 * Package-private so that RenameZoneTextClickAction runs the same dialog. A cancel returns
	 * null, and ZoneGlyph.setName keeps the old name for any name it rejects as invalid.
	 */
	static void askRename(ZoneGlyph zoneGlyph) {
		zoneGlyph.setName(JOptionPane.showInputDialog(null, "Zone name:", zoneGlyph.getDisplayNm()));
	}
}
