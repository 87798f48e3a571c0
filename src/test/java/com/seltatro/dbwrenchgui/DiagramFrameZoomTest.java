/*
 * Checks that the frame's Zoom In and Zoom Out menu items change the diagram's zoom level and that
 * table glyphs follow. From the unzoomed bounds, one Zoom In gives 1.5 and scales the zoomed
 * bounds by that factor, and two Zoom Outs then give 0.75.
 */
package com.seltatro.dbwrenchgui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.sketch.core.Diagram;

import java.awt.Component;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class DiagramFrameZoomTest {
	@Test
	void zoomMenuStepsThroughPresetsAndTablesFollow() throws Exception {
		Diagram d = DbwMain.openDesign(new File("examples/shop.xml"));
		DiagramFrame f = new DiagramFrame("shop", d);
		DbTableGlyph t = (DbTableGlyph) d.getGlyph("sales.orders");
		Rectangle2D b = t.getBounds2D();
		item(f, "Zoom In").doClick();
		assertEquals(1.5, d.getRenderConfig().getZoomLevel());
		Rectangle2D z = t.getZoomedBounds();
		assertEquals(b.getMaxX() * 1.5, z.getMaxX(), 1e-9);
		// A point 2 inside the zoomed bottom-right corner still hits the table, so getGlyphAt
		// takes zoomed panel points.
		assertEquals(t, d.getGlyphAt(new Point((int) z.getMaxX() - 2, (int) z.getMaxY() - 2), false));
		item(f, "Zoom Out").doClick();
		item(f, "Zoom Out").doClick();
		assertEquals(b.getY() * 0.75, t.getZoomedBounds().getY(), 1e-9);
		f.dispose();
	}

	/**
	 * Searches each menu of the frame's menu bar in order and returns the first item whose text
	 * matches exactly.
	 */
	private static JMenuItem item(DiagramFrame f, String text) {
		for (int i = 0;; i++) {
			for (Component c : f.getJMenuBar().getMenu(i).getMenuComponents()) {
				if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
					return (JMenuItem) c;
				}
			}
		}
	}
}
