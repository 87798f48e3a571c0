package com.seltatro.sketch.zoom.presets;

import com.seltatro.coreclasses.zoom.Zoom;
import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.core.Glyph;
import com.seltatro.sketch.core.RenderConfig;
import com.seltatro.sketch.interfaces.IRenderConfigDependent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The zoom presets, in whole percents, that zooming in and out steps through; kept sorted and
 * without repeats so the next step up or down is plain.
 */
public class ZoomPresetsCtrl {
	private final TreeSet<Integer> presets_ = new TreeSet<>(List.of(50, 75, 100, 150, 200));

	public List<Integer> getPresets() {
		return new ArrayList<>(presets_);
	}

	public void addPreset(int preset) {
		presets_.add(preset);
	}

	public void removePreset(int preset) {
		presets_.remove(preset);
	}

	/**
	 * The nearest preset above or below the percent; the percent itself past the last one.
	 */
	int getNextPreset(int percent, boolean up) {
		Integer next = up ? presets_.higher(percent) : presets_.lower(percent);
		return next == null ? percent : next;
	}

	/**
	 * Moves the diagram to the next preset and rebuilds the glyphs drawn for the old zoom.
	 */
	public void zoom(Diagram diagram, boolean up) {
		RenderConfig rc = diagram.getRenderConfig();
		rc.setZoom(new Zoom(getNextPreset((int) Math.round(rc.getZoomLevel() * 100), up) / 100.0));
		for (Glyph glyph : diagram.getGlyphs(true)) {
			if (glyph instanceof IRenderConfigDependent) {
				((IRenderConfigDependent) glyph).refresh();
			}
		}
		diagram.refreshDiagramPanel();
	}
}
