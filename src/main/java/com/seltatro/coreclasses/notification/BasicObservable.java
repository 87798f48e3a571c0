package com.seltatro.coreclasses.notification;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the observers of one object and tells each of them of a change.
 */
public class BasicObservable implements IObservable {
	private final List<IObserver> observers_ = new ArrayList<>();
	private String superDesc_ = "";

	public void addObserver(IObserver observer) {
		if (!observers_.contains(observer)) {
			observers_.add(observer);
		}
	}

	public void removeObserver(IObserver observer) {
		observers_.remove(observer);
	}

	public void removeAllObservers() {
		observers_.clear();
	}

	public int getObserverCount() {
		return observers_.size();
	}

	/**
	 * Walks a copy, so an observer may remove itself while it is told. An observer that is
	 * already in the chain is skipped, which ends notification loops.
	 */
	public void notifyObservers(UpdateChain chain) {
		for (IObserver observer : new ArrayList<>(observers_)) {
			if (chain == null || !chain.contains(observer)) {
				observer.update(chain);
			}
		}
	}

	public void setSuperDesc(String desc) {
		superDesc_ = desc;
	}

	@Override
	public String toString() {
		return superDesc_;
	}
}
