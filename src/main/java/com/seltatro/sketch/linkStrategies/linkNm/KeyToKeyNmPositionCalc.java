package com.seltatro.sketch.linkStrategies.linkNm;

import com.seltatro.coreclasses.geometry.positioningCoord.IPositioningCoord;

import java.awt.geom.Line2D;

// STUB until issue B: where a key-to-key link's name is drawn.
public class KeyToKeyNmPositionCalc {
	public IPositioningCoord getNmCoord(Line2D namedLine, String shiftFlag, boolean isSelfJoin) {
		return null;
	}
}
