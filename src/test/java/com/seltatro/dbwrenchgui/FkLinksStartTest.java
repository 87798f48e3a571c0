/*
 * Checks the foreign-key links of a loaded design. In the stored diagram there are four links with
 * the key-to-key strategy, each joint's cardinality follows the nullability of its column, and the
 * child joint sits on its column's row and follows a move. The second test strips the diagram from
 * the design, so opening it builds a default diagram. The options for that diagram come from
 * diagram-options.properties in the folder named by dbdesigner.home.
 */
package com.seltatro.dbwrenchgui;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.coreclasses.element.Cardinality;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.dbwrench.diagram.ForeignKeyGlyph;
import com.seltatro.dbwrench.diagram.KeyToKeyStrategy;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.linkStrategies.OffsetDirect;
import com.seltatro.sketch.relation.glyph.JointGlyph;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FkLinksStartTest {
	@TempDir
	Path dir;

	@Test
	void storedDiagramShowsLinksThatFollowTheirTables() throws Exception {
		Diagram diagram = DbwMain.openDesign(new File("examples/shop.xml"));
		assertEquals(4, diagram.getLinks().size());
		assertTrue(diagram.getRenderConfig().getLinkStrategy() instanceof KeyToKeyStrategy);
		ForeignKeyGlyph orders = (ForeignKeyGlyph) diagram.getGlyph("sales.orders.fk_orders_customer");
		assertEquals(Cardinality.ONE, joint(orders, false).getCardiality());
		// Making customer_id nullable turns the parent end from ONE into ZERO_ONE, while the child
		// end stays ZERO_MANY.
		assertEquals(Cardinality.ZERO_MANY, joint(orders, true).getCardiality());
		orders.getForeignKey().getChdTbl().getColumn("customer_id").setIsNullable(true);
		assertEquals(Cardinality.ZERO_ONE, joint(orders, false).getCardiality());
		DbTableGlyph child = orders.getChildGlyph();
		Rectangle2D row = child.getColumnBounds("customer_id");
		// The child joint starts within the vertical span of the customer_id row, so the link
		// attaches at its key column.
		assertTrue(row.getMinY() <= joint(orders, true).getStartPoint().getY()
			&& joint(orders, true).getStartPoint().getY() <= row.getMaxY());
		child.move(new Point(900, 600));
		// After the move, the child joint starts within 0.5 of one point left of the child's box.
		assertEquals(child.getBounds2D().getX() - 1, joint(orders, true).getStartPoint().getX(), 0.5);
		// The link's hit test includes its own end point but not a point far from both tables.
		assertTrue(orders.contains(joint(orders, true).getEndPoint()));
		assertFalse(orders.contains(new Point(5, 5)));
	}

	@Test
	void designWithoutDiagramGetsTheDefaultOneWithTheUsersOptions() throws Exception {
		// With DOTALL and a greedy match, everything from the first "<Diagram" through the last
		// "</Diagram>" is removed, including line breaks.
		String xml = Files.readString(Path.of("examples/shop.xml")).replaceAll("(?s)<Diagram.*</Diagram>", "");
		File design = Files.writeString(dir.resolve("plain.xml"), xml).toFile();
		// Points the options folder at the temporary directory. The finally block clears it so
		// that other tests see no such folder.
		System.setProperty("dbdesigner.home", dir.toString());
		try {
			Diagram diagram = DbwMain.openDesign(design);
			// The options file does not exist yet, so the shipped default applies.
			assertTrue(diagram.getRenderConfig().getLinkStrategy() instanceof KeyToKeyStrategy, "shipped default");
			Files.writeString(dir.resolve("diagram-options.properties"),
				"diagram.default.strategy=1\ndiagram.default.font.size=14\ndiagram.show.fk.nms=false\n");
			// Opening again after writing the file picks up its strategy, font size and
			// foreign-key name setting.
			diagram = DbwMain.openDesign(design);
			assertTrue(diagram.getRenderConfig().getLinkStrategy() instanceof OffsetDirect);
			assertEquals(14, diagram.getRenderConfig().getFont().getSize());
			assertFalse(diagram.getDiagramProps().getShowFkNames());
			List<Glyph> tables = diagram.getGlyphs(false);
			assertEquals(4, tables.size());
			for (Glyph a : tables) {
				for (Glyph b : tables) {
					// The default layout places the four tables so that no two of their boxes
					// intersect.
					assertTrue(a == b || !a.getBounds2D().intersects(b.getBounds2D()));
				}
			}
			assertEquals(4, diagram.getLinks().size());
			assertNotNull(joint((ForeignKeyGlyph) diagram.getGlyph("sales.order_line.fk_line_product"), true));
		} finally {
			System.clearProperty("dbdesigner.home");
		}
	}

	/**
	 * Calls getShapes, then fetches the joint by name. The child end uses getChildJointName. The
	 * parent end uses the key's name, a space, and the parent table's name.
	 */
	private static JointGlyph joint(ForeignKeyGlyph link, boolean child) {
		link.getShapes();
		return (JointGlyph) link.getJoint(child ? link.getChildJointName()
			: link.getForeignKey().getName() + " " + link.getForeignKey().getParTbl().getName());
	}
}
