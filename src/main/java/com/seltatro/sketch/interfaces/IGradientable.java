package com.seltatro.sketch.interfaces;

public interface IGradientable {
	void setUseGradient(boolean flag);

	boolean getUseGradient();
}
