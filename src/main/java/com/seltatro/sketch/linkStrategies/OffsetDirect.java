package com.seltatro.sketch.linkStrategies;

/**
 * A direct link between the two boxes.
 */
public class OffsetDirect implements LinkStrategy {
}
