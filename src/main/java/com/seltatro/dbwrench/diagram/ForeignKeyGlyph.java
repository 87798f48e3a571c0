package com.seltatro.dbwrench.diagram;

import com.seltatro.coreclasses.element.Cardinality;
import com.seltatro.coreclasses.geometry.positioningCoord.IPositioningCoord;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.dbwrench.diagram.relation.notation.erNotation.DbwErNotationFactory;
import com.seltatro.dbwrench.object.Column;
import com.seltatro.dbwrench.object.ForeignKey;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.IJoint;
import com.seltatro.sketch.j2d.EnhancedShape;
import com.seltatro.sketch.j2d.draw.IDrawable;
import com.seltatro.sketch.relation.glyph.JointGlyph;
import com.seltatro.sketch.relation.notation.erNotation.IErNotation;
import com.seltatro.sketch.relation.primitive.JointPrimitiveCalc;
import com.seltatro.sketch.support.DrawableUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The link of one foreign key between its tables' glyphs, with a joint at each end in the
 * diagram's ER notation: many at the child, one (or zero-or-one when an FK column is nullable) at
 * the parent. The route, joints and name place are worked out anew from the diagram's link
 * strategy whenever the link is drawn or asked about, so it follows its tables as they move or
 * change.
 */
public class ForeignKeyGlyph implements Glyph, IDrawable {
	private static final double HIT_DISTANCE = 4;
	private final ForeignKey fk_;
	private final DbTableGlyph parentGlyph_;
	private final DbTableGlyph childGlyph_;
	private final JointPrimitiveCalc parentCalc_ = new JointPrimitiveCalc();
	private final JointPrimitiveCalc childCalc_ = new JointPrimitiveCalc();
	private JointGlyph parentJoint_;
	private JointGlyph childJoint_;
	private List<Point2D> route_;
	private IPositioningCoord nmPosCoord_;
	private boolean selected_;

	public ForeignKeyGlyph(ForeignKey fk, DbTableGlyph parentGlyph, DbTableGlyph childGlyph) {
		fk_ = fk;
		parentGlyph_ = parentGlyph;
		childGlyph_ = childGlyph;
		buildJoints();
	}

	public ForeignKey getForeignKey() {
		return fk_;
	}

	public DbTableGlyph getParentGlyph() {
		return parentGlyph_;
	}

	public DbTableGlyph getChildGlyph() {
		return childGlyph_;
	}

	public IJoint getJoint(String name) {
		return childJoint_.getName().equals(name) ? childJoint_ : parentJoint_.getName().equals(name) ? parentJoint_ : null;
	}

	public String getChildJointName() {
		return childJoint_.getName();
	}

	public void setNmPosCoord(IPositioningCoord coord) {
		nmPosCoord_ = coord;
	}

	public Rectangle2D getBounds2D() {
		refresh();
		Rectangle2D bounds = getLine().getBounds2D();
		bounds.add(parentJoint_.getBounds2D());
		bounds.add(childJoint_.getBounds2D());
		return bounds;
	}

	/**
	 * Near the route, from box edge to box edge.
	 */
	public boolean contains(Point2D p) {
		refresh();
		for (int i = 1; i < route_.size(); i++) {
			if (Line2D.ptSegDist(route_.get(i - 1).getX(), route_.get(i - 1).getY(), route_.get(i).getX(),
				route_.get(i).getY(), p.getX(), p.getY()) <= HIT_DISTANCE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * "schema.table.fk" of the child table, unique in a diagram.
	 */
	public String getName() {
		return fk_.getChdTbl().getDotNote() + "." + fk_.getName();
	}

	/**
	 * The line between the joints' outer ends, then the joints' shapes.
	 */
	public List getShapes() {
		refresh();
		List<EnhancedShape> shapes = new ArrayList<>();
		shapes.add(new EnhancedShape(getLine(), getColor()));
		shapes.addAll(parentJoint_.getShapes());
		shapes.addAll(childJoint_.getShapes());
		return shapes;
	}

	/**
	 * A selected link is drawn thicker and blue. The name is drawn when the diagram shows FK names.
	 */
	public void draw(Graphics2D g2, Zoom zoom) {
		Graphics2D g = (Graphics2D) g2.create();
		g.setStroke(new BasicStroke(selected_ ? 2f : 1f));
		DrawableUtil.drawMixedItems(getShapes(), g, zoom);
		Diagram diagram = parentGlyph_.getDiagram();
		if (diagram.getDiagramProps().getShowFkNames()) {
			g.scale(zoom.getLevel(), zoom.getLevel());
			g.setFont(diagram.getRenderConfig().getFont());
			g.setColor(getColor());
			Point2D p = nmPosCoord_.getPoint();
			double x = p.getX() - (nmPosCoord_.getIsRightAligned() ? g.getFontMetrics().stringWidth(fk_.getName()) : 0);
			g.drawString(fk_.getName(), (float) x, (float) p.getY());
		}
		g.dispose();
	}

	public boolean isSelectable() {
		return false;
	}

	/**
	 * A link follows its tables and is not moved by itself.
	 */
	public void move(Point p) {
	}

	public void setSelected(boolean selected) {
		selected_ = selected;
	}

	public boolean getSelected() {
		return selected_;
	}

	/**
	 * A direct route names no place, so the name then goes mid-link.
	 */
	private void refresh() {
		nmPosCoord_ = null;
		route_ = parentGlyph_.getDiagram().getRenderConfig().getLinkStrategy().getRoute(this, parentGlyph_, childGlyph_);
		int n = route_.size();
		setEnd(parentCalc_, route_.get(0), route_.get(1));
		setEnd(childCalc_, route_.get(n - 1), route_.get(n - 2));
		buildJoints();
		if (nmPosCoord_ == null) {
			Point2D a = route_.get((n - 2) / 2);
			Point2D b = route_.get(n / 2);
			nmPosCoord_ = IPositioningCoord.of(new Point2D.Double((a.getX() + b.getX()) / 2 + 3, (a.getY() + b.getY()) / 2 - 3), false);
		}
	}

	private static void setEnd(JointPrimitiveCalc calc, Point2D start, Point2D next) {
		calc.setStart(start);
		calc.setAngle(Math.atan2(next.getY() - start.getY(), next.getX() - start.getX()));
	}

	/**
	 * Joints are made anew, as the notation, the nullability and the selection may have changed.
	 */
	private void buildJoints() {
		IErNotation notation = parentGlyph_.getDiagram().getDiagramProps().getErNotation();
		if (notation == null) {
			notation = DbwErNotationFactory.getInstance().getBestGuessNotation();
		}
		Table chdTbl = fk_.getChdTbl();
		boolean isNullable = false;
		for (String colNm : fk_.getChildColNms()) {
			Column column = chdTbl.getColumn(colNm);
			isNullable |= column != null && column.getIsNullable();
		}
		parentJoint_ = new JointGlyph(notation, parentCalc_, isNullable ? Cardinality.ZERO_ONE : Cardinality.ONE,
			getColor(), fk_.getParTbl().getName(), fk_.getName());
		childJoint_ = new JointGlyph(notation, childCalc_, Cardinality.ZERO_MANY, getColor(), chdTbl.getName(),
			fk_.getName());
	}

	private Path2D getLine() {
		Path2D line = new Path2D.Double();
		line.moveTo(parentJoint_.getEndPoint().getX(), parentJoint_.getEndPoint().getY());
		for (Point2D p : route_.subList(1, route_.size() - 1)) {
			line.lineTo(p.getX(), p.getY());
		}
		line.lineTo(childJoint_.getEndPoint().getX(), childJoint_.getEndPoint().getY());
		return line;
	}

	private Color getColor() {
		return selected_ ? Color.BLUE : Color.BLACK;
	}
}
