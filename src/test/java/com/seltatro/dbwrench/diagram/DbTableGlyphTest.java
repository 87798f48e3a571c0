/*
 * Tests how a table glyph builds its drawn shapes from a table and the diagram settings, and how
 * its header buttons take mouse presses. The first and last tests open the shop example design
 * from disk. The middle test builds a small schema in memory and changes the verbosity flags and
 * diagram props, calling refresh after each change so that the glyph rebuilds. The helpers at the
 * end turn shapes into their texts and the shown columns into names, and make press events at
 * points relative to the glyph's start.
 */
package com.seltatro.dbwrench.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.PrimaryKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.dbwrenchgui.diagram.clickAction.bldr.DbTableGlyphClickActionCtrl;
import com.seltatro.dbwrenchgui.diagram.text.textLine.table.TableTitleTextLine;
import com.seltatro.sketch.command.clickAction.action.BaseClickAction;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.GlyphImage;
import com.seltatro.sketch.core.GlyphSeperator;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.glyph.RectGlyph;
import com.seltatro.sketch.linkStrategies.OffsetDirect;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class DbTableGlyphTest {
	@Test
	void designOpensWithItsTablesDrawn() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		DbTableGlyph glyph = (DbTableGlyph) diagram.getGlyph("sales.customer");
		// The customer table's stored position in the example design.
		assertEquals(new Point(380, 30), glyph.getStart());
		List shapes = glyph.getShapes();
		assertTrue(shapes.get(0) instanceof RectGlyph);
		assertEquals(1, shapes.stream().filter(s -> s instanceof GlyphSeperator).count());
		List<String> texts = texts(shapes);
		assertTrue(texts.containsAll(List.of("sales.customer (People who buy)", "id", "INT", "unsigned", "auto",
			"DECIMAL", "10", ", ", "2", "default 0.00", "-- Full name", "referred_by")));
		// table, key, index, two nullable and FK icons
		assertEquals(6, shapes.stream().filter(s -> s instanceof GlyphImage).count());
		// The top byte of an ARGB pixel is its alpha. A nonzero alpha at x 3, halfway down, shows
		// that the pre-image holds the box.
		int mid = (int) glyph.getBounds2D().getHeight() / 2;
		assertNotEquals(0, glyph.getImage().getRGB(3, mid) >>> 24, "the box is painted into the image");
		// The image is 4 pixels wider than the glyph's bounds.
		assertEquals(glyph.getBounds2D().getWidth() + 4, glyph.getImage().getWidth());
	}

	@Test
	void columnFilterTitleWidthAndDetailsFollowTheSettings() {
		Database db = new Database();
		Table parent = db.addSchema("s").addTable("p", "");
		parent.addColumn(new Column("id", "INT"));
		parent.setPrimaryKey(new PrimaryKey(List.of("id")));
		// The child table has a primary key column, a foreign key column and a plain column, so
		// each column filter can be seen on its own.
		Table table = db.getSchema("s").addTable("t", "note");
		Column code = new Column("code", "varchar");
		code.setLength(80);
		table.addColumn(code);
		table.addColumn(new Column("p_id", "INT"));
		table.addColumn(new Column("plain", "INT"));
		table.setPrimaryKey(new PrimaryKey(List.of("code")));
		table.addForeignKey(new ForeignKey("fk", table, parent, List.of("p_id"), List.of("id")));
		DbVerbosity vb = new DbVerbosity();
		// The glyph reads vb through the render config, so the flag changes below take effect only
		// after refresh.
		Diagram diagram = new Diagram("d", new RenderConfig(1.0, new OffsetDirect(), vb), new ArrayList());
		DbTableGlyph glyph = new DbTableGlyph(new Point(0, 0), table, diagram);
		List<String> texts = texts(glyph.getShapes());
		assertEquals("t", glyph.getTitleStr());
		assertTrue(texts.containsAll(List.of("VARCHAR", "(", "80", ")")));
		assertEquals(1, texts.stream().filter("("::equals).count(), "INT takes no length");
		// Kept to check later that hiding columns and data types narrows the box.
		double fullWidth = glyph.getBounds2D().getWidth();

		vb.setShowFlag(DbVerbosity.getKeySchemaName(), true);
		vb.setShowFlag(DbVerbosity.getKeyComment(), true);
		vb.setShowFlag(DbVerbosity.getKeyDataType(), false);
		// With show-all off and FK columns off, only the PK column code still shows.
		diagram.getDiagramProps().setShowAllColumns(false);
		diagram.getDiagramProps().setShowFkColumns(false);
		glyph.refresh();
		assertEquals("s.t (note)", glyph.getTitleStr());
		assertEquals(List.of("code"), names(glyph));
		assertFalse(texts(glyph.getShapes()).contains("VARCHAR"));
		assertTrue(glyph.getBounds2D().getWidth() < fullWidth);

		diagram.getDiagramProps().setShowPkColumns(false);
		diagram.getDiagramProps().setShowFkColumns(true);
		glyph.refresh();
		// With PK columns off and FK columns on, only p_id shows.
		assertEquals(List.of("p_id"), names(glyph));
		diagram.getDiagramProps().setShowFkColumns(false);
		glyph.refresh();
		// With all column filters off, no column shows, and the width comes from the header and
		// icons alone.
		assertEquals(List.of(), names(glyph));
		int header = GuiHelper.getSwingStringLength("s.t (note)",
			diagram.getRenderConfig().getHeaderFont());
		// Three 16-pixel icons: for example, a 40-pixel header gives 40 + 48 - 1 = 87.
		assertEquals(header + 3 * 16 - 1, glyph.getBounds2D().getWidth(), "header plus three icons");
	}

	/**
	 * order_line's title is wider than its columns; at both scales each header button takes its
	 * own press, and the title still renames.
	 */
	@Test
	void headerButtonsFitBesideATitleWiderThanTheColumns() throws Exception {
		// A copy of the example with its scale attribute changed to 1.5. The copy is deleted when
		// the JVM exits.
		File scaled = File.createTempFile("shop", ".xml");
		scaled.deleteOnExit();
		Files.writeString(scaled.toPath(), Files.readString(Path.of("examples/shop.xml")).replace("scale=\"1.0\"", "scale=\"1.5\""));
		for (File design : List.of(new File("examples/shop.xml"), scaled)) {
			DbTableGlyph g = (DbTableGlyph) DbwMain.openDesign(design).getGlyph("sales.order_line");
			g.mouseMoved(at(g, 20, 30));
			double sf = g.getRenderConfig().getScaleFactor();
			int header = GuiHelper.getSwingStringLength(g.getTitleStr(), g.getRenderConfig().getHeaderFont());
			// Icon size is scaled and then rounded: at scale 1.5, 16 becomes 24, so the width is
			// the header plus 3 × 24 - 1 = 71.
			assertEquals(header + 3 * Math.round(16 * sf) - 1, g.getBounds2D().getWidth());
			GlyphTextLine title = (GlyphTextLine) g.getShapes().stream()
				.filter(s -> s instanceof TableTitleTextLine).findFirst().get();
			// Button side plus 4: 16 at scale 1, and 12 × 1.5 + 4 = 22 at scale 1.5.
			double side = 12 * sf + 4;
			List<String> ran = new ArrayList<>();
			// each button at both its edges, where it meets the title's text
			for (String nm : List.of("TableProps", "TableProps", "DeleteTable", "DeleteTable", "ShowData", "ShowData",
				"RenameTable")) {
				// a press rebuilds the actions: each takes a recording command just before
				DbTableGlyphClickActionCtrl ctrl = g.getClickActionCtrl();
				// Each action gets a command that records its name, so ran shows which action took
				// each press.
				for (String other : List.of("TableProps", "RenameTable", "DeleteTable", "ShowData")) {
					((BaseClickAction) ctrl.getClickAction(other)).setCommand(e -> ran.add(other));
				}
				Point2D o = ((BaseClickAction) ctrl.getClickAction(nm)).getOrigin();
				// The size of ran decides the edge. An even count presses 1 pixel inside the left
				// edge and an odd count 1 pixel inside the right edge. At scale 1 with an origin x
				// of 100, the presses land at 101 and then at 115.
				double x = ran.size() % 2 == 0 ? o.getX() + 1 : o.getX() + side - 1;
				// RenameTable is pressed at the middle of the title text, 4 pixels above its start
				// y. Every press must report that the glyph took it.
				assertTrue(g.mouseDown(nm.equals("RenameTable")
					? at(g, title.getStart().getX() + title.getWidth() / 2, title.getStart().getY() - 4)
					: at(g, x, o.getY() + side / 2)));
			}
			// Each name appears once per press, in order, so no press reached a neighbouring
			// button or the title by mistake.
			assertEquals(List.of("TableProps", "TableProps", "DeleteTable", "DeleteTable", "ShowData", "ShowData",
				"RenameTable"), ran);
		}
	}

	private static MouseEvent at(DbTableGlyph g, double x, double y) {
		// x and y are relative to the glyph's start, shifted by it and truncated to int.
		return new MouseEvent(new JPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, (int) (g.getStart().x + x),
			(int) (g.getStart().y + y), 1, false);
	}

	private static List<String> names(DbTableGlyph glyph) {
		// Names of the columns the glyph currently shows, in its display order.
		return glyph.getDisplayColumns().stream().map(Column::getName).collect(Collectors.toList());
	}

	/**
	 * Collects the text of each top-level text-line shape in order; other shapes are skipped.
	 */
	private static List<String> texts(List shapes) {
		List<String> texts = new ArrayList<>();
		for (Object shape : shapes) {
			if (shape instanceof GlyphTextLine) {
				texts.add(((GlyphTextLine) shape).getText());
			}
		}
		return texts;
	}
}
