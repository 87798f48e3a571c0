package com.seltatro.coregui.display;

// STUB until issue F: the busy animation.
public class Animator {
	public void start() {
	}

	public void stop() {
	}
}
