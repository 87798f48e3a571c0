package com.seltatro.coreclasses.nb;

import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

/**
 * The program-wide lookup: what one part puts in, another finds by its class.
 */
public final class CentralLookup extends AbstractLookup {
	private static final CentralLookup DEFAULT = new CentralLookup(new InstanceContent());
	private final InstanceContent content_;

	private CentralLookup(InstanceContent content) {
		super(content);
		content_ = content;
	}

	public static CentralLookup getDefault() {
		return DEFAULT;
	}

	/**
	 * Takes out the instances of the object's class before adding it, so the lookup holds one of
	 * each class.
	 */
	public void addOrReplace(Object obj) {
		for (Object old : lookupAll(obj.getClass())) {
			content_.remove(old);
		}
		content_.add(obj);
	}
}
