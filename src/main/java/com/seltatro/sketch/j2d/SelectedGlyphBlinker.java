/*
 * Blinks the diagram's current selection by clearing and restoring it on a Swing timer, refreshing
 * the panel after each change; doBlinks snapshots the selected glyph names and starts the timer.
 */
package com.seltatro.sketch.j2d;

import com.seltatro.sketch.core.Diagram;
import com.seltatro.sketch.glyph.mgr.GlyphSelectionMgr;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

public class SelectedGlyphBlinker implements ActionListener {
	/*
	 * Toggles the current selection on a timer so the selected glyphs blink.
	 */
	private DiagramPanel diagramPanel_;
	private Diagram diagram_;
	private List selectedGlyphs_;
	/**
	 * Phase of the next tick: false clears the selection and true restores it. doBlinks leaves it
	 * as it is, and a full run ends on false.
	 */
	private boolean selected_ = false;
	private Timer timer_;
	private int blinkCount_ = 0;
	public static final int DELAY_DEFAULT = 300;
	public static final int BLINK_MAX = 3;

	public SelectedGlyphBlinker(DiagramPanel diagramPanel, Diagram diagram) {
		timer_ = new Timer(DELAY_DEFAULT, this);
		diagramPanel_ = diagramPanel;
		diagram_ = diagram;	
	}

	public void doBlinks() {
		selectedGlyphs_ = getGlyphSelectionMgr().getSelectedGlyphNms(true);
		blinkCount_ = 0;
		timer_.start();
	}
	
	private GlyphSelectionMgr getGlyphSelectionMgr() {
		return diagram_.getSelectionMgr();
	}

	private void updateDisplay() {
		if (selected_) {
			getGlyphSelectionMgr().setSelectedGlyphs(selectedGlyphs_);
		}
		else {
			getGlyphSelectionMgr().setSelectedGlyphs(new ArrayList());
		}

		diagramPanel_.refresh();
		// Starting from count 0, ticks 0 and 2 clear and ticks 1 and 3 restore. Tick 3 also stops
		// the timer, so the snapshot ends up selected again.
		if (blinkCount_ >= BLINK_MAX)
			timer_.stop();
		selected_ = ! selected_;		
		blinkCount_++;
	}
	
	public void actionPerformed(ActionEvent e) {
		updateDisplay();
	}

}
