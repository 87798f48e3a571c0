/*
 * Tests the click actions of the sales.customer table glyph in the shop design. Hovering over an
 * action's button draws it, and a press runs it. A column rename drops that column's actions, and
 * the actions still draw after the glyph moves or the zoom changes. The helpers turn
 * glyph-relative points into panel points by adding the glyph's start and multiplying by the zoom
 * level.
 */
package com.seltatro.dbwrenchgui.diagram.clickAction.bldr;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.coreclasses.nb.CentralLookup;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.GlyphImage;
import com.seltatro.sketch.j2d.EnhancedShape;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class DbTableGlyphClickActionCtrlTest {
	/**
	 * One source component serves every synthetic event.
	 */
	private static final JPanel SRC = new JPanel();

	static DbTableGlyph customerGlyph(Diagram d) {
		return (DbTableGlyph) d.getGlyph("sales.customer");
	}

	static Diagram open() throws Exception {
		return DbwMain.openDesign(new File("examples/shop.xml"));
	}

	static MouseEvent at(double x, double y) {
		return new MouseEvent(SRC, MouseEvent.MOUSE_MOVED, 0, 0, (int) x, (int) y, 0, false);
	}

	/**
	 * Moves the pointer into the named action's button; the point is in panel points.
	 */
	static MouseEvent hover(DbTableGlyph g, String nm) {
		BaseClickAction action = (BaseClickAction) g.getClickActionCtrl().getClickAction(nm);
		double z = g.getRenderConfig().getZoomLevel();
		// Aims 8 points into the button from its origin. With start x 20, origin x 100 and zoom
		// 1.5, for example, the x is (20 + 100 + 8) * 1.5 = 192.
		MouseEvent e = at((g.getStart().x + action.getOrigin().getX() + 8) * z,
			(g.getStart().y + action.getOrigin().getY() + 8) * z);
		g.mouseMoved(e);
		return e;
	}

	static long count(DbTableGlyph g, Class<?> type) {
		return g.getShapes().stream().filter(type::isInstance).count();
	}

	@Test
	void hoverShowsButtonAndClickSetsPk() throws Exception {
		Diagram d = open();
		d.getRenderConfig().setZoom(new Zoom(1.5));
		DbTableGlyph g = customerGlyph(d);
		// over the data types, where no action lies: the actions are placed, none is shown
		g.mouseMoved(at((g.getStart().x + 150) * 1.5, (g.getStart().y + 30) * 1.5));
		assertEquals(0, count(g, EnhancedShape.class));

		MouseEvent e = hover(g, "SetPk:name");
		assertFalse(g.getClickActionCtrl().getClickAction("SetPk:name").getDrawables().isEmpty());
		// Hovering brings the count of drawn EnhancedShapes to 3.
		assertEquals(3, count(g, EnhancedShape.class));
		long images = count(g, GlyphImage.class);
		// The press adds name to the primary key after id, draws one more GlyphImage, and puts the
		// table into CentralLookup.
		assertTrue(g.mouseDown(e));
		assertEquals(List.of("id", "name"), g.getTable().getPrimaryKey().getColumnNames());
		assertEquals(images + 1, count(g, GlyphImage.class), "a second key icon");
		assertSame(g.getTable(), CentralLookup.getDefault().lookup(Table.class));
	}

	@Test
	void actionsAreKeptUntilTheirColumnGoesOrTheGlyphMovesOrZooms() throws Exception {
		DbTableGlyph g = customerGlyph(open());
		DbTableGlyphClickActionCtrl ctrl = g.getClickActionCtrl();
		// At zoom 1 the panel points equal glyph points plus the start. This first move places the
		// actions.
		g.mouseMoved(at(g.getStart().x + 60, g.getStart().y + 60));
		g.getTable().getColumn("name").setName("nm");
		// After name is renamed to nm, a rebuild check drops its SetPk action and keeps the action
		// for id.
		ctrl.checkRebuildRequired();
		assertFalse(ctrl.getHasClickAction("SetPk:name"));
		assertTrue(ctrl.getHasClickAction("SetPk:id"));

		g.move(new Point(200, 150));
		// After the move and mouse release, hover finds SetNull:id at the new position, and again
		// at zoom 2.
		g.mouseUp(at(0, 0));
		hover(g, "SetNull:id");
		assertFalse(ctrl.getClickAction("SetNull:id").getDrawables().isEmpty());
		g.getRenderConfig().setZoom(new Zoom(2));
		hover(g, "SetNull:id");
		assertFalse(ctrl.getClickAction("SetNull:id").getDrawables().isEmpty());
	}
}
