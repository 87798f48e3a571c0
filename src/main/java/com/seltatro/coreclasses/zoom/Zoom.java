package com.seltatro.coreclasses.zoom;

/**
 * A zoom level: 1.0 shows the diagram at its own size.
 */
public final class Zoom {
	private final double level_;

	public Zoom(double level) {
		level_ = level;
	}

	public double getLevel() {
		return level_;
	}

	public boolean isOne() {
		return level_ == 1.0;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Zoom && ((Zoom) o).level_ == level_;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(level_);
	}
}
