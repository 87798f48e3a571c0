/*
 * Tests the note and zone glyphs of the shop design at zoom 2. It covers the zone's place in the
 * glyph order, note bounds and text wrapping, the rules of setText and setName, and the click
 * actions run by hover and press. The second test checks where the zone's rename buttons sit.
 * Mouse points are panel points, so every glyph coordinate is doubled.
 */
package com.seltatro.sketch.glyph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.j2d.DiagramPanel;
import com.seltatro.sketch.j2d.EnhancedShape;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class NoteZoneGlyphTest {
	@Test
	void storedNotesAndZonesLoadDrawAndAct() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		DiagramPanel panel = new DiagramPanel(diagram);
		diagram.getRenderConfig().setZoom(new com.seltatro.coreclasses.zoom.Zoom(2.0));
		ZoneGlyph zone = (ZoneGlyph) diagram.getGlyph("Zone.Ordering");
		NoteGlyph note = (NoteGlyph) diagram.getGlyph("Note1");
		assertSame(zone, diagram.getGlyphs(false).get(0), "behind the tables");
		assertEquals(new Rectangle(820, 60, 180, 70), note.getBounds2D());
		assertTrue(texts(note).contains("Prices are in euros."));

		note.setText("Tax is included in all of the prices.");
		// At the note's width of 180 the new text wraps into two lines.
		assertEquals(List.of("Tax is included in all of the", "prices."), texts(note));
		// A null text leaves the previous text in place.
		note.setText(null);
		assertEquals("Tax is included in all of the prices.", note.getText());
		zone.setName("Sales");
		// Renaming moves the zone's diagram key to "Zone." followed by the new name.
		assertSame(zone, diagram.getGlyph("Zone.Sales"));
		assertEquals("Sales", zone.getHeaderGlyph().getText());
		// A blank name is not taken as the display name.
		zone.setName(" ");
		assertEquals("Sales", zone.getDisplayNm());

		// over the note's edit button, which shows; then a press on its delete button
		MouseEvent e = at(panel, 2 * (820 + 8), 2 * (60 + 8));
		note.mouseMoved(e);
		assertEquals(3, note.getShapes().stream().filter(s -> s instanceof EnhancedShape).count());
		// 16 points right of the edit button, still on the same row.
		e = at(panel, 2 * (820 + 24), 2 * (60 + 8));
		note.mouseMoved(e);
		// mouseMoved must come before mouseDown, so that the press lands on the action that was
		// hovered.
		assertTrue(note.mouseDown(e));
		assertNull(diagram.getGlyph("Note1"));
		// the zone's delete button sits after its name
		Point o = zone.getHeaderGlyph().getTextOrigin();
		// Goes 8 points past the end of the name drawn in the title font, and 4 above the header's
		// text origin, using 20 and 230 as glyph-point offsets, then doubled for the zoom.
		e = at(panel, 2 * (20 + o.x + GuiHelper.getSwingStringLength("Sales", zone.getTitleFont()) + 8), 2 * (230 + o.y - 4));
		zone.mouseMoved(e);
		assertTrue(zone.mouseDown(e));
		assertFalse(diagram.getGlyphs(false).contains(zone));
	}

	@Test
	void zoneRenameButtonsSitOnTheIconAndName() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		ZoneGlyph zone = (ZoneGlyph) diagram.getGlyph("Zone.Ordering");
		GlyphTextLine header = zone.getHeaderGlyph();
		int lh = diagram.getRenderConfig().getLineHeight();
		assertEquals(new Point2D.Double(0, 1), action(zone, "RenameZoneIcon").getOrigin());
		// The text button starts 4 left of the header's start and one line height up, less 2.
		assertEquals(new Point2D.Double(header.getStart().getX() - 4, header.getStart().getY() - lh + 2),
			action(zone, "RenameZoneText").getOrigin());
	}

	/**
	 * Returns the first action with that exact name. get throws if the glyph has none.
	 */
	private static BaseClickAction action(BaseBoxGlyph glyph, String name) {
		return (BaseClickAction) glyph.clickActionCtrl_.getClickActions().stream().filter(a -> a.getName().equals(name))
			.findFirst().get();
	}

	private static MouseEvent at(DiagramPanel panel, int x, int y) {
		return new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false);
	}

	private static List<String> texts(NoteGlyph note) {
		// Collects the texts of the text-line shapes in the order the glyph returns them.
		return note.getShapes().stream().filter(s -> s instanceof GlyphTextLine)
			.map(s -> ((GlyphTextLine) s).getText()).toList();
	}
}
