/*
 * Maps each AdStatus ordinal to a case number for a switch: CLOSE gives 1, ERROR gives 2, and
 * every other status stays at the array default 0.
 */
package com.tool.calendar.ui;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

// Ordinal lookup table for switches over AdStatus.
public final class AdStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLOSE.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.ERROR.ordinal()] = 2;
    }
}
