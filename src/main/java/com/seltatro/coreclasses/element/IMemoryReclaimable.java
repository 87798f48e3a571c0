/*
 * Objects that can be told to let go of memory they hold.
 */
package com.seltatro.coreclasses.element;

public interface IMemoryReclaimable {
	void reclaimMemory();
}
