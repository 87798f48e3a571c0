package com.seltatro.sketch.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Which details a diagram shows, as named flags. A flag that was never set is off.
 */
public class VerbosityConfig {
	private final Map<String, Boolean> showFlags_ = new LinkedHashMap<>();

	public VerbosityConfig(Map<String, Boolean> showFlags) {
		showFlags_.putAll(showFlags);
	}

	public Map<String, Boolean> getShowFlagsMap() {
		return new LinkedHashMap<>(showFlags_);
	}

	public boolean getShowFlag(String key) {
		return Boolean.TRUE.equals(showFlags_.get(key));
	}

	public void setShowFlag(String key, boolean show) {
		showFlags_.put(key, show);
	}
}
