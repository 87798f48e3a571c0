/*
 * Declares no methods, so implementing it only marks a type.
 */
package com.seltatro.sketch.interfaces;

public interface IGradientable {
}
