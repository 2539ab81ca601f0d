/*
 * Two string resource handles as compile-time int constants, inlined wherever they are read.
 */
package com.mc.cpyr.module_lottery;

public final class LotteryStringRes {

    public static final int stringLottery1 = 2131886189;

    public static final int stringLottery2 = 2131886255;

    public LotteryStringRes() {
    }
}
