package com.seltatro.coreclasses.notification;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects that an update has passed through, first the one that changed.
 */
public class UpdateChain {
	private final List<Object> links_ = new ArrayList<>();

	public UpdateChain() {
	}

	public UpdateChain(Object first) {
		add(first);
	}

	public void add(Object obj) {
		links_.add(obj);
	}

	public boolean contains(Object obj) {
		return links_.contains(obj);
	}
}
