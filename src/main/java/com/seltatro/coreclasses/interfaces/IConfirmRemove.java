/*
 * Objects that answer with one boolean whether a remove needs confirming.
 */
package com.seltatro.coreclasses.interfaces;

public interface IConfirmRemove {
	boolean getConfirmRemove();
}
