package com.seltatro.dbwrench.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.PrimaryKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.DbwMain;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.GlyphImage;
import com.seltatro.sketch.core.GlyphSeperator;
import com.seltatro.sketch.core.GlyphTextLine;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.glyph.RectGlyph;
import com.seltatro.sketch.linkStrategies.OffsetDirect;

import java.awt.Point;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DbTableGlyphTest {
	@Test
	void designOpensWithItsTablesDrawn() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		DbTableGlyph glyph = (DbTableGlyph) diagram.getGlyph("sales.customer");
		assertEquals(new Point(380, 30), glyph.getStart());
		List shapes = glyph.getShapes();
		assertTrue(shapes.get(0) instanceof RectGlyph);
		assertEquals(1, shapes.stream().filter(s -> s instanceof GlyphSeperator).count());
		List<String> texts = texts(shapes);
		assertTrue(texts.containsAll(List.of("sales.customer (People who buy)", "id", "INT", "unsigned", "auto",
			"DECIMAL", "10", ", ", "2", "default 0.00", "-- Full name", "referred_by")));
		assertEquals(List.of("table_icon", "pk_icon", "index_icon", "nullable_icon", "nullable_icon", "fk_icon"),
			shapes.stream().filter(s -> s instanceof GlyphImage).map(s -> ((GlyphImage) s).getName())
				.collect(Collectors.toList()));
		int mid = (int) glyph.getBounds2D().getHeight() / 2;
		assertNotEquals(0, glyph.getImage().getRGB(3, mid) >>> 24, "the box is painted into the image");
		assertEquals(glyph.getBounds2D().getWidth() + 4, glyph.getImage().getWidth());
	}

	@Test
	void columnFilterTitleWidthAndDetailsFollowTheSettings() {
		Database db = new Database("d");
		Table parent = db.addSchema("s").addTable("p", "");
		parent.addColumn(new Column("id", "INT"));
		parent.setPrimaryKey(new PrimaryKey(List.of("id")));
		Table table = db.getSchema("s").addTable("t", "note");
		Column code = new Column("code", "varchar");
		code.setLength(80);
		table.addColumn(code);
		table.addColumn(new Column("p_id", "INT"));
		table.addColumn(new Column("plain", "INT"));
		table.setPrimaryKey(new PrimaryKey(List.of("code")));
		table.addForeignKey(new ForeignKey("fk", table, parent, List.of("p_id"), List.of("id")));
		DbVerbosity vb = new DbVerbosity();
		Diagram diagram = new Diagram("d", new RenderConfig(1.0, new OffsetDirect(), vb), new ArrayList());
		DbTableGlyph glyph = new DbTableGlyph(new Point(0, 0), table, diagram);
		List<String> texts = texts(glyph.getShapes());
		assertEquals("t", glyph.getTitleStr());
		assertTrue(texts.containsAll(List.of("VARCHAR", "(", "80", ")")));
		assertEquals(1, texts.stream().filter("("::equals).count(), "INT takes no length");
		double fullWidth = glyph.getBounds2D().getWidth();

		vb.setShowFlag(DbVerbosity.getKeySchemaName(), true);
		vb.setShowFlag(DbVerbosity.getKeyComment(), true);
		vb.setShowFlag(DbVerbosity.getKeyDataType(), false);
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
		assertEquals(List.of("p_id"), names(glyph));
		diagram.getDiagramProps().setShowFkColumns(false);
		glyph.refresh();
		assertEquals(List.of(), names(glyph));
		int header = com.seltatro.coregui.helper.GuiHelper.getSwingStringLength("s.t (note)",
			diagram.getRenderConfig().getHeaderFont());
		assertEquals(header + 3 * 16 - 1, glyph.getBounds2D().getWidth(), "header plus three icons");
	}

	private static List<String> names(DbTableGlyph glyph) {
		return glyph.getDisplayColumns().stream().map(Column::getName).collect(Collectors.toList());
	}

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
