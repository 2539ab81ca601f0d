/*
 * Pairs a zero value with a one-element array of styleable attribute ids.
 */
package com.mc.cpyr.module_scratchers;

public final class ScratchersStyleableIds {
    public static final int zeroValue;
    public static final int[] styleableIds;

    static {
        zeroValue = 0;
        styleableIds = new int[]{2130969383};
    }
}
