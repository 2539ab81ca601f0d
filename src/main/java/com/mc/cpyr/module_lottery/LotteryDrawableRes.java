/*
 * Holds four drawable resource handles as compile-time int constants. Their values are copied into
 * callers, which must be rebuilt if one changes.
 */
package com.mc.cpyr.module_lottery;

public final class LotteryDrawableRes {

    public static final int drawableLottery1 = 2131231163;

    public static final int drawableLottery2 = 2131231169;

    public static final int drawableLottery3 = 2131231170;

    public static final int drawableLottery4 = 2131231174;

    public LotteryDrawableRes() {
    }
}
