/*
 * Checks how a foreign-key link between two table glyphs picks its edges and its route, and how
 * joint glyphs are drawn for each notation and cardinality. The fields build one database with one
 * schema and a diagram that uses KeyToKeyStrategy. They also build parent "p" and child "c"
 * tables, each with an id primary key and a ref_id column, and one link from the child's ref_id to
 * the parent's id. After each move, assertEdges builds a fresh FkRightAngleLinkCtrl and calls
 * refreshCalcs before reading it, so the edges it checks come from the tables' current positions.
 */
package com.seltatro.dbwrench.diagram;

import static org.junit.jupiter.api.Assertions.*;

import com.seltatro.coreclasses.element.Cardinality;
import com.seltatro.dbwrench.diagram.relation.notation.erNotation.DbwErNotationFactory;
import com.seltatro.dbwrench.object.*;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.relation.glyph.JointGlyph;
import com.seltatro.sketch.relation.primitive.JointPrimitiveCalc;

import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FkLinkRulesTest {
	private final Database db_ = new Database();
	private final Schema sch_ = db_.addSchema("s");
	private final Diagram diagram_ = new Diagram("d", new RenderConfig(1, new KeyToKeyStrategy(db_), new DbVerbosity()),
		new ArrayList());
	/**
	 * Field initializers run in textual order, so sch_ and diagram_ must be declared above these
	 * calls, which use both. Both tables start at (0, 0) and overlap until a test moves them.
	 */
	private final DbTableGlyph par_ = glyph("p");
	private final DbTableGlyph chd_ = glyph("c");
	private final ForeignKeyGlyph link_ = new ForeignKeyGlyph(fk("fk", chd_, par_), par_, chd_);

	@Test
	void keyToKeyEdgesAndRoutes() {
		double w = par_.getBounds2D().getWidth();
		// The child sits 200 past the parent's right edge and 300 down, so the boxes overlap in
		// neither axis and the link needs no bend.
		chd_.move(new Point((int) w + 200, 300));
		assertEdges(link_, 3, 1, false);
		chd_.move(new Point(0, 300));
		// Swapping the sides swaps the two edge codes.
		par_.move(new Point((int) w + 200, 0));
		assertEdges(link_, 1, 3, false);
		// the child's left edge lies under the parent, its middle beyond the parent's right edge
		par_.move(new Point(0, 0));
		chd_.move(new Point((int) w - 10, 300));
		assertEdges(link_, 3, 1, true);
		List<Point2D> route = new KeyToKeyStrategy(db_).getRoute(link_, par_, chd_);
		// The middle of the route runs halfway between the parent's bottom and the child's top at
		// y 300. With a parent bottom of 100, for example, it runs at 200.
		assertEquals((par_.getBounds2D().getMaxY() + 300) / 2, route.get(2).getY());
		// Counted from the child's x of w - 10: 1 and then 24 further left.
		assertEquals(w - 10 - 1 - 24, route.get(3).getX());
		// A link from a table to itself lands on edge 1 at both ends, without a bend, and the
		// controller flags it as a self join.
		assertTrue(assertEdges(new ForeignKeyGlyph(fk("self", chd_, chd_), chd_, chd_), 1, 1, false).getIsSelfJoin());
	}

	@Test
	void jointShapesFollowNotationAndCardinality() {
		DbwErNotationFactory f = DbwErNotationFactory.getInstance();
		// An unknown notation name falls back to the best-guess notation.
		assertSame(f.getBestGuessNotation(), f.getNotation("x"));
		JointPrimitiveCalc calc = new JointPrimitiveCalc();
		calc.setStart(new Point2D.Double(100, 50));
		// An angle of PI makes the joint extend toward smaller x, so every bound below lies
		// between x 76 and the start at 100.
		calc.setAngle(Math.PI);
		// out of a left edge: the crow's feet on the edge, the circle beyond them, the backbone longest
		assertEquals(new Rectangle2D.Double(76, 46, 24, 8), joint("InfoEng", calc, Cardinality.ZERO_MANY).getBounds2D());
		List<EnhancedShape> bachman = joint("Bachman", calc, Cardinality.ONE).getShapes();
		// The first Bachman shape is a flat segment from 76 to 92 on y 50. The second is an 8 by 8
		// box from 92 to the start at 100.
		assertEquals(new Rectangle2D.Double(76, 50, 16, 0), bachman.get(0).getShape().getBounds2D());
		assertEquals(new Rectangle2D.Double(92, 46, 8, 8), bachman.get(1).getShape().getBounds2D());
		// shape counts by cardinality in the order ZERO_ONE, ZERO_MANY, ONE, ONE_MANY
		Map.of("Dbw", List.of(3, 6, 2, 5), "InfoEng", List.of(2, 5, 3, 5), "Barker", List.of(1, 4, 1, 4), "Bachman",
			List.of(2, 3, 2, 3)).forEach((nm, counts) -> {
				// The counts are indexed by ordinal, so they depend on the enum's declaration
				// order. Map.of iteration order is unspecified, but each check stands alone, and
				// the message names the notation and the cardinality that failed.
				for (Cardinality c : Cardinality.values()) {
					assertEquals(counts.get(c.ordinal()), joint(nm, calc, c).getShapes().size(), nm + c);
				}
			});
	}

	/**
	 * Returns the controller so that callers can make further checks, as the self-join case does.
	 */
	private FkRightAngleLinkCtrl assertEdges(ForeignKeyGlyph link, int childEdge, int parentEdge, boolean isBent) {
		FkRightAngleLinkCtrl ctrl = new FkRightAngleLinkCtrl(db_, link);
		ctrl.refreshCalcs();
		assertEquals(childEdge, ctrl.getChildEdge());
		assertEquals(parentEdge, ctrl.getParentEdge());
		assertEquals(isBent, ctrl.getIsBent());
		return ctrl;
	}

	private static JointGlyph joint(String notation, JointPrimitiveCalc calc, Cardinality cardinality) {
		return new JointGlyph(DbwErNotationFactory.getInstance().getNotation(notation), calc, cardinality, Color.BLACK,
			"t", "fk");
	}

	/**
	 * Each call adds a table to the shared schema, so the names must differ.
	 */
	private DbTableGlyph glyph(String name) {
		Table table = sch_.addTable(name, "");
		table.addColumn(new Column("id", "INT"));
		table.addColumn(new Column("ref_id", "INT"));
		table.setPrimaryKey(new PrimaryKey(List.of("id")));
		return new DbTableGlyph(new Point(0, 0), table, diagram_);
	}

	/**
	 * The same helper builds the self link when chd and par are the same glyph.
	 */
	private static ForeignKey fk(String name, DbTableGlyph chd, DbTableGlyph par) {
		return new ForeignKey(name, chd.getTable(), par.getTable(), List.of("ref_id"), List.of("id"));
	}
}
