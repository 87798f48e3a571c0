package com.seltatro.sketch.j2d.mouse;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.j2d.DiagramPanel;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class DiagramMouseCtrlTest {
	@Test
	void pressSelectsAndDragMovesTheTableAndItsLink() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		diagram.getRenderConfig().setZoom(new Zoom(2.0));
		DiagramPanel panel = new DiagramPanel(diagram);
		Glyph orders = diagram.getGlyph("sales.orders");
		Glyph link = diagram.getGlyph("sales.orders.fk_orders_customer");
		Rectangle2D linkBefore = link.getBounds2D();
		// orders starts at (60, 290): the press is 10 in from its corner
		mouse(panel, MouseEvent.MOUSE_PRESSED, 140, 600);
		assertEquals(List.of("sales.orders"), diagram.getSelectionMgr().getSelectedGlyphNms(true));
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 240, 700);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 240, 700);
		assertEquals(new Point(110, 340), ((DbTableGlyph) orders).getStart());
		assertNotEquals(linkBefore, link.getBounds2D());
		assertTrue(diagram.getIsDirty());
		mouse(panel, MouseEvent.MOUSE_PRESSED, 1990, 1990);
		assertFalse(orders.getSelected());
	}

	private static void mouse(DiagramPanel panel, int id, int x, int y) {
		panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}
}
