/*
 * Objects that give a string through getQN, with no other members.
 */
package com.seltatro.coreclasses.element;

public interface IQualifiedNm {
	String getQN();
}
