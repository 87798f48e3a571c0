package com.seltatro.sketch.core;

import com.seltatro.coreclasses.notification.dirty.IDirtyTrackable;
import com.seltatro.coreclasses.notification.dirty.IDirtyTracker;
import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.glyph.ZoneGlyph;
import com.seltatro.sketch.glyph.mgr.GlyphSelectionMgr;
import com.seltatro.sketch.j2d.DiagramPanel;
import com.seltatro.sketch.xml.DiagramProps;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A diagram: its glyphs (tables, notes, zones) and its links, with how they are drawn. It is the
 * dirty tracker of its glyphs, which it redraws when they change.
 */
public class Diagram implements IDirtyTracker {
	private final RenderConfig rc_;
	private final List<Glyph> glyphs_ = new ArrayList<>();
	private final List<Glyph> links_ = new ArrayList<>();
	private final DiagramProps props_ = new DiagramProps();
	private final GlyphSelectionMgr selectionMgr_ = new GlyphSelectionMgr(this);
	private DiagramPanel panel_;

	/**
	 * @param name kept by the design file only
	 */
	public Diagram(String name, RenderConfig rc, List glyphs) {
		rc_ = rc;
		for (Object glyph : glyphs) {
			addGlyph((Glyph) glyph);
		}
	}

	public RenderConfig getRenderConfig() {
		return rc_;
	}

	public DiagramProps getDiagramProps() {
		return props_;
	}

	public Zoom getZoom() {
		return rc_.getZoom();
	}

	public GlyphSelectionMgr getSelectionMgr() {
		return selectionMgr_;
	}

	public void addGlyph(Glyph glyph) {
		glyphs_.add(glyph);
		track(glyph);
	}

	public void addLink(Glyph link) {
		links_.add(link);
		track(link);
	}

	public void removeGlyph(Glyph glyph) {
		glyphs_.remove(glyph);
		links_.remove(glyph);
		notifyDirty(glyph);
	}

	public List<Glyph> getLinks() {
		return new ArrayList<>(links_);
	}

	/**
	 * The glyphs in drawing order, and after them the links when asked for.
	 */
	public List<Glyph> getGlyphs(boolean withLinks) {
		List<Glyph> all = new ArrayList<>(glyphs_);
		if (withLinks) {
			all.addAll(links_);
		}
		return all;
	}

	public Glyph getGlyph(String name) {
		for (Glyph glyph : getGlyphs(true)) {
			if (glyph.getName().equals(name)) {
				return glyph;
			}
		}
		return null;
	}

	/**
	 * The top glyph under a panel point, in the order they are painted: the boxes over the links,
	 * and the links, when asked for, over the zones; or null.
	 */
	public Glyph getGlyphAt(Point panelPt, boolean withLinks) {
		Point2D p = toDiagramPt(panelPt);
		Glyph zone = null;
		List<Glyph> glyphs = getGlyphs(false);
		for (int i = glyphs.size() - 1; i >= 0; i--) {
			if (glyphs.get(i).contains(p)) {
				if (!(glyphs.get(i) instanceof ZoneGlyph)) {
					return glyphs.get(i);
				}
				if (zone == null) {
					zone = glyphs.get(i);
				}
			}
		}
		if (withLinks) {
			for (Glyph link : links_) {
				if (link.contains(p)) {
					return link;
				}
			}
		}
		return zone;
	}

	public boolean isMouseOverGlyph(Point panelPt) {
		return getGlyphAt(panelPt, true) != null;
	}

	/**
	 * Zones lie under the links and hide none of them, so they don't count.
	 */
	public boolean isMouseOverNonLinkGlyph(Point panelPt) {
		Glyph glyph = getGlyphAt(panelPt, false);
		return glyph != null && !(glyph instanceof ZoneGlyph);
	}

	public Point2D toDiagramPt(Point panelPt) {
		double level = getZoom().getLevel();
		return new Point2D.Double(panelPt.getX() / level, panelPt.getY() / level);
	}

	public void setDiagramPanel(DiagramPanel panel) {
		panel_ = panel;
	}

	public void refreshDiagramPanel() {
		if (panel_ != null) {
			panel_.refresh();
		}
	}

	/**
	 * A changed glyph is drawn anew.
	 */
	public void notifyDirty(Object source) {
		refreshDiagramPanel();
	}

	private void track(Glyph glyph) {
		if (glyph instanceof IDirtyTrackable) {
			((IDirtyTrackable) glyph).setDirtyTracker(this);
		}
	}
}
