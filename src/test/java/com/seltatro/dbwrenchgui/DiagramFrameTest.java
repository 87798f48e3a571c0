/*
 * Checks that DiagramFrame.findTable selects exactly one table by its full schema.table name, and
 * also by a bare name in other case, as "Product" finds stock.product. For an unknown name it
 * returns false and leaves the selection as it was. The checks run on the event thread because the
 * selection comes back between steps.
 */
package com.seltatro.dbwrenchgui;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.glyph.mgr.GlyphSelectionMgr;
import com.seltatro.sketch.j2d.DiagramPanel;

import java.io.File;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DiagramFrameTest {
	@Test
	void findTableSelectsItByNameAndRefusesAnUnknownName() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		DiagramPanel panel = new DiagramPanel(diagram);
		GlyphSelectionMgr mgr = diagram.getSelectionMgr();
		// on the event thread, so the blinker's timer can't tick in between
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(DiagramFrame.findTable(panel, "sales.orders"));
			assertEquals(List.of("sales.orders"), mgr.getSelectedGlyphNms(true));
			assertTrue(DiagramFrame.findTable(panel, "Product"));
			assertEquals(List.of("stock.product"), mgr.getSelectedGlyphNms(true));
			assertFalse(DiagramFrame.findTable(panel, "nope"));
			assertEquals(List.of("stock.product"), mgr.getSelectedGlyphNms(true));
		});
	}
}
