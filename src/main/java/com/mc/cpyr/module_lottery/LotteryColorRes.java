/*
 * Holds three color resource handles as static final ints. As compile-time constants, their values
 * are copied into the classes that read them, so those classes must be rebuilt if a value changes.
 */
package com.mc.cpyr.module_lottery;

public final class LotteryColorRes {

    public static final int colorLottery1 = 2131099734;

    public static final int colorLottery2 = 2131099773;

    public static final int colorLottery3 = 2131099869;

    public LotteryColorRes() {
    }
}
