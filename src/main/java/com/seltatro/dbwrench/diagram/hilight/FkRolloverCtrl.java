package com.seltatro.dbwrench.diagram.hilight;

import com.seltatro.sketch.core.Diagram;

import java.awt.event.MouseEvent;

// STUB until issue C: highlights the FK link under the pointer.
public class FkRolloverCtrl {
	public void highlightLinkUnderPt(Diagram diagram, MouseEvent e) {
	}

	public boolean doDiagramRefresh() {
		return false;
	}
}
