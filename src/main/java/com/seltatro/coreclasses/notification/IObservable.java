/*
 * Keeps an object's observers: add, remove, clear, count, and notify them with an UpdateChain.
 */
package com.seltatro.coreclasses.notification;

public interface IObservable {
	void addObserver(IObserver observer);

	void removeObserver(IObserver observer);

	void removeAllObservers();

	int getObserverCount();

	void notifyObservers(UpdateChain chain);
}
