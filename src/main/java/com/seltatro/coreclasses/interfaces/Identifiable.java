/*
 * A marker with no methods, so implementing types are known by type alone.
 */
package com.seltatro.coreclasses.interfaces;

public interface Identifiable {
}
