package com.seltatro.coregui.display.status;

/**
 * Shows the status of work in progress: a message and a busy animation.
 */
public interface IStatusDisplayer {
	void setStatusMsg(String msg);

	void startAnimation();

	void stopAnimation();
}
