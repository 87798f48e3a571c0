/*
 * Shows a diagram in a Swing panel and sends the panel's mouse events to a DiagramMouseCtrl. The
 * constructor registers the panel with the diagram, and refresh relays out and repaints it.
 * Painting makes three passes over the diagram: zones, then links, then the remaining glyphs. The
 * preferred size follows the glyphs' extent at the current zoom.
 */
package com.seltatro.sketch.j2d;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.dbwrench.diagram.DbTableGlyph;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.glyph.ZoneGlyph;
import com.seltatro.sketch.interfaces.IHilightableGlyph;
import com.seltatro.sketch.j2d.draw.IDrawable;
import com.seltatro.sketch.j2d.mouse.DiagramMouseCtrl;
import com.seltatro.sketch.support.DrawableUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * Paints every glyph of a diagram, links over the zones and under the other boxes, at the diagram's
 * zoom.
 */
public class DiagramPanel extends JPanel {
	/**
	 * Space in pixels added past the rightmost and lowest glyph edges, the same at any zoom.
	 */
	private static final int MARGIN = 40;
	private final Diagram diagram_;

	public DiagramPanel(Diagram diagram) {
		diagram_ = diagram;
		diagram.setDiagramPanel(this);
		setBackground(Color.WHITE);
		DiagramMouseCtrl mouse = new DiagramMouseCtrl(diagram);
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public Diagram getDiagram() {
		return diagram_;
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		// The empty rectangle starts at 0,0, so the size always spans from the origin to the
		// farthest glyph edge. Links are left out.
		Rectangle2D all = new Rectangle2D.Double();
		for (Glyph glyph : diagram_.getGlyphs(false)) {
			all.add(glyph.getBounds2D());
		}
		double level = diagram_.getZoom().getLevel();
		// Example: glyphs reaching x 500 at zoom level 1.5 give a width of 750 + 40 = 790.
		return new Dimension((int) (all.getMaxX() * level) + MARGIN, (int) (all.getMaxY() * level) + MARGIN);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Zoom zoom = diagram_.getZoom();
		// zones lie under the links, and the links under the other glyphs
		paintBoxes(g2, zoom, true);
		for (Glyph link : diagram_.getLinks()) {
			paintGlyph(g2, link, zoom);
		}
		paintBoxes(g2, zoom, false);
	}

	private void paintBoxes(Graphics2D g2, Zoom zoom, boolean zones) {
		for (Glyph glyph : diagram_.getGlyphs(false)) {
			// The first pass takes only zones and the second pass only the other glyphs.
			if (glyph instanceof ZoneGlyph != zones) {
				continue;
			}
			// Shadow and highlight are drawn first, so they show only around the box.
			if (glyph instanceof DbTableGlyph) {
				((DbTableGlyph) glyph).getShadow().draw(g2, zoom);
			}
			if (glyph.getSelected() && glyph instanceof IHilightableGlyph) {
				for (IDrawable d : ((IHilightableGlyph) glyph).getHilightShapes(diagram_)) {
					d.draw(g2, zoom);
				}
			}
			paintGlyph(g2, glyph, zoom);
		}
	}

	private void paintGlyph(Graphics2D g2, Glyph glyph, Zoom zoom) {
		// A glyph that draws itself is not asked for its shapes.
		if (glyph instanceof IDrawable) {
			((IDrawable) glyph).draw(g2, zoom);
		} else {
			DrawableUtil.drawMixedItems(glyph.getShapes(), g2, zoom);
		}
	}
}
