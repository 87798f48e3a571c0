/*
 * Checks that FkRolloverCtrl selects only the foreign-key link under the pointer, and that
 * doDiagramRefresh reports true only when the highlight changed. Each move sends a MOUSE_MOVED
 * event through highlightLinkUnderPt on the shop example design. One controller serves a whole
 * test, so the outcome of each move depends on the move before it.
 */
package com.seltatro.dbwrench.diagram.hilight;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class FkRolloverCtrlTest {
	private final FkRolloverCtrl ctrl_ = new FkRolloverCtrl();

	@Test
	void highlightsTheLinkUnderThePointerOnlyAndRefreshesOnChange() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		Glyph a = diagram.getGlyph("sales.orders.fk_orders_customer");
		Glyph b = diagram.getGlyph("sales.order_line.fk_line_product");
		move(diagram, pointOn(diagram, a));
		assertTrue(a.getSelected() && ctrl_.doDiagramRefresh());
		// A second move onto the same link leaves the highlight as it is, so no refresh is asked
		// for.
		move(diagram, pointOn(diagram, a));
		assertFalse(ctrl_.doDiagramRefresh());
		move(diagram, pointOn(diagram, b));
		assertTrue(b.getSelected() && ! a.getSelected() && ctrl_.doDiagramRefresh());
		// A point the test expects to lie on no link: the highlight on b drops, and that drop is
		// itself a change.
		move(diagram, new Point(1500, 1500));
		assertTrue(! b.getSelected() && ctrl_.doDiagramRefresh());
	}

	@Test
	void highlightsTheSameLinkAgainAfterASelectionClearedIt() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		Glyph link = diagram.getGlyph("sales.order_line.fk_line_order");
		move(diagram, pointOn(diagram, link));
		// the pointer goes onto the orders box, where no rollover runs, and a press selects it
		diagram.getSelectionMgr().setSelectedGlyphs(List.of("sales.orders"));
		move(diagram, pointOn(diagram, link));
		assertTrue(link.getSelected() && ctrl_.doDiagramRefresh());
	}

	private void move(Diagram diagram, Point p) {
		ctrl_.highlightLinkUnderPt(diagram, new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0, 0, p.x, p.y, 0, false));
	}

	/** A point on the link and on nothing else, at zoom 1. */
	private static Point pointOn(Diagram diagram, Glyph link) {
		// Scans every integer point of the link's bounds, column by column, and returns the first
		// one where the diagram's hit test gives this link. If none is found, the test fails with
		// an AssertionError.
		Rectangle r = link.getBounds2D().getBounds();
		for (int x = r.x; x <= r.getMaxX(); x++) {
			for (int y = r.y; y <= r.getMaxY(); y++) {
				if (diagram.getGlyphAt(new Point(x, y), true) == link) {
					return new Point(x, y);
				}
			}
		}
		throw new AssertionError("no point on " + link.getName());
	}
}
