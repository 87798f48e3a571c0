/*
 * Objects that can be asked to refresh, taking no arguments and returning nothing.
 */
package com.seltatro.coreclasses.interfaces;

public interface IRefreshable {
	void refresh();
}
