/*
 * Checks that a selection blinker alternately clears and restores the diagram's selection on each
 * tick. It opens the example design, selects one table, starts the blinker, then fires four ticks
 * by hand and records the selection after each one. The expected pattern is empty, original,
 * empty, original.
 */
package com.seltatro.sketch.j2d;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.core.Diagram;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SelectedGlyphBlinkerTest {
	@Test
	void ticksClearAndRestoreTheSelectionTwice() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		List<String> nms = List.of("sales.orders");
		diagram.getSelectionMgr().setSelectedGlyphs(nms);
		SelectedGlyphBlinker blinker = new SelectedGlyphBlinker(new DiagramPanel(diagram), diagram);
		List<List<String>> seen = new ArrayList<>();
		// on the event thread, so the timer's own ticks wait until this one is done
		SwingUtilities.invokeAndWait(() -> {
			blinker.doBlinks();
			for (int i = 0; i < 4; i++) {
				// The tick is called directly with no event, so the test sets the pace, not the
				// timer.
				blinker.actionPerformed(null);
				seen.add(diagram.getSelectionMgr().getSelectedGlyphNms(true));
			}
		});
		assertEquals(List.of(List.of(), nms, List.of(), nms), seen);
	}
}
