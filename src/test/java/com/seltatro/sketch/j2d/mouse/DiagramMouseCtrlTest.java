/*
 * Drives a diagram panel with synthetic button-1 mouse events and checks selection, rollover and
 * dragging. The first test zooms to 2.0, so panel pixels are twice diagram units. It presses on a
 * table, drags it and checks both its new corner and that its attached link moved too. The second
 * test finds a point where a link lies over a zone. It checks that hovering highlights the link,
 * and that pressing and dragging there neither changes the existing selection nor moves the table.
 */
package com.seltatro.sketch.j2d.mouse;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.glyph.ZoneGlyph;
import com.seltatro.sketch.j2d.DiagramPanel;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class DiagramMouseCtrlTest {
	@Test
	void pressSelectsAndDragMovesTheTableAndItsLink() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		// Zoom 2.0 halves panel coordinates: the press at (140, 600) lands on (70, 300) in the
		// diagram.
		diagram.getRenderConfig().setZoom(new Zoom(2.0));
		DiagramPanel panel = new DiagramPanel(diagram);
		Glyph orders = diagram.getGlyph("sales.orders");
		Glyph link = diagram.getGlyph("sales.orders.fk_orders_customer");
		Rectangle2D linkBefore = link.getBounds2D();
		// orders starts at (60, 290): the press is 10 in from its corner
		mouse(panel, MouseEvent.MOUSE_PRESSED, 140, 600);
		assertEquals(List.of("sales.orders"), diagram.getSelectionMgr().getSelectedGlyphNms(true));
		// A 100-pixel drag each way is 50 diagram units, so the corner goes from (60, 290) to
		// (110, 340).
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 240, 700);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 240, 700);
		assertEquals(new Point(110, 340), ((DbTableGlyph) orders).getStart());
		// The link follows the moved table, so its bounds are no longer the ones taken before the
		// drag.
		assertNotEquals(linkBefore, link.getBounds2D());
		// A press far outside every glyph clears the selection.
		mouse(panel, MouseEvent.MOUSE_PRESSED, 1990, 1990);
		assertFalse(orders.getSelected());
	}

	@Test
	void linkOverTheZoneRollsOverAndAPressOnItKeepsTheSelection() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		DiagramPanel panel = new DiagramPanel(diagram);
		Glyph link = diagram.getGlyph("sales.order_line.fk_line_order");
		Point onLink = null;
		Rectangle r = link.getBounds2D().getBounds();
		// Scans the link's bounding box for the first point that is on the link and where the
		// glyph found there is the zone.
		for (int x = r.x; x <= r.getMaxX() && onLink == null; x++) {
			for (int y = r.y; y <= r.getMaxY() && onLink == null; y++) {
				Point p = new Point(x, y);
				if (link.contains(p) && diagram.getGlyphAt(p, false) instanceof ZoneGlyph) {
					onLink = p;
				}
			}
		}
		mouse(panel, MouseEvent.MOUSE_MOVED, onLink.x, onLink.y);
		// Hovering over the link marks it selected as a rollover highlight.
		assertTrue(link.getSelected());
		// the zone's empty lower part
		mouse(panel, MouseEvent.MOUSE_MOVED, 30, 450);
		assertFalse(link.getSelected());

		// Unzoomed, this press is 10 in from the corner of orders and selects it before the press
		// on the link.
		mouse(panel, MouseEvent.MOUSE_PRESSED, 70, 300);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 70, 300);
		mouse(panel, MouseEvent.MOUSE_PRESSED, onLink.x, onLink.y);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, onLink.x + 50, onLink.y + 50);
		mouse(panel, MouseEvent.MOUSE_RELEASED, onLink.x + 50, onLink.y + 50);
		assertEquals(List.of("sales.orders"), diagram.getSelectionMgr().getSelectedGlyphNms(true));
		assertEquals(new Point(60, 290), ((DbTableGlyph) diagram.getGlyph("sales.orders")).getStart());
	}

	private static void mouse(DiagramPanel panel, int id, int x, int y) {
		// One click of button 1 at panel coordinates, handed straight to the panel rather than
		// queued.
		panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
