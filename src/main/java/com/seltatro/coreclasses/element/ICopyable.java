/*
 * Objects that can hand back a copy of themselves as ICopyable.
 */
package com.seltatro.coreclasses.element;

public interface ICopyable {
	ICopyable copy();
}
