/*
 * Holds an array of two attribute ids plus index constants for positions in it.
 * styleableIndexFirst 0 selects the first entry and styleableIndexSecond 1 the second.
 */
package com.mc.cpyr.module_lottery;

public final class LotteryStyleableRes {

    public static final int styleableIndexFirst = 0;

    public static final int styleableIndexSecond = 1;

    public static final int[] styleableAttrs = new int[]{2130968984, 2130969098};

    public LotteryStyleableRes() {
    }
}
