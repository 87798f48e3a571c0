package com.seltatro.sketch.glyph.mgr;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps which glyphs of a diagram are selected, in each glyph's own selected flag, so what a
 * glyph draws and what the manager reports never disagree.
 */
public class GlyphSelectionMgr {
	private final Diagram diagram_;

	public GlyphSelectionMgr(Diagram diagram) {
		diagram_ = diagram;
	}

	/**
	 * A link is selected while the pointer highlights it; it counts only when asked for.
	 */
	public List<Glyph> getSelectedGlyphs(boolean withLinks) {
		List<Glyph> selected = new ArrayList<>();
		for (Glyph glyph : diagram_.getGlyphs(withLinks)) {
			if (glyph.getSelected()) {
				selected.add(glyph);
			}
		}
		return selected;
	}

	public List<String> getSelectedGlyphNms(boolean withLinks) {
		List<String> nms = new ArrayList<>();
		for (Glyph glyph : getSelectedGlyphs(withLinks)) {
			nms.add(glyph.getName());
		}
		return nms;
	}

	/**
	 * Selects the glyphs and links with these names and clears all others.
	 */
	public void setSelectedGlyphs(List nms) {
		for (Glyph glyph : diagram_.getGlyphs(true)) {
			glyph.setSelected(nms.contains(glyph.getName()));
		}
	}
}
