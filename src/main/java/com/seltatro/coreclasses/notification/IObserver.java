/*
 * Told of a change, along with the chain of objects the update has passed through.
 */
package com.seltatro.coreclasses.notification;

public interface IObserver {
	void update(UpdateChain chain);
}
