/*
 * Objects that can be handed the tracker they report changes to.
 */
package com.seltatro.coreclasses.notification.dirty;

public interface IDirtyTrackable {
	void setDirtyTracker(IDirtyTracker tracker);
}
