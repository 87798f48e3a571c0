package com.seltatro.sketch.zoom.presets;

import java.util.ArrayList;
import java.util.List;

// STUB until issue G.
public class ZoomPresetsCtrl {
	public List<Integer> getPresets() {
		return new ArrayList<>();
	}

	public void addPreset(int preset) {
	}

	public void removePreset(int preset) {
	}
}
