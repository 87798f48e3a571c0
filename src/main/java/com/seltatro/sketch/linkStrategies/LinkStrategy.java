package com.seltatro.sketch.linkStrategies;

/**
 * How a diagram routes its links.
 */
public interface LinkStrategy {
}
