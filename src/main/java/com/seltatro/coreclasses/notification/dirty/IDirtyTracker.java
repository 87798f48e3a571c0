/*
 * Receives the notice that a source object has become dirty.
 */
package com.seltatro.coreclasses.notification.dirty;

public interface IDirtyTracker {
	void notifyDirty(Object source);
}
