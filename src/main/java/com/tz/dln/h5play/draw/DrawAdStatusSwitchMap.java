/*
 * Two ordinal tables for switches over AdStatus, each also exposed under a shorter alias. The
 * first gives ERROR 1 and CLOSE 2; the second gives SHOW_SUCCESS 1 and ERROR 2; other statuses
 * read 0.
 */
package com.tz.dln.h5play.draw;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

// Ordinal lookup tables for switches over AdStatus.
public final class DrawAdStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;

    public static final int[] adStatusSwitchMap;
    public static final int[] viewAdStatusSwitchMap;

    static {
        AdStatus status = AdStatus.ERROR;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLOSE.ordinal()] = 2;
        // The second array has the same length as the first, so any AdStatus ordinal indexes it.
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$ = new int[AdStatus.values().length];
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status.ordinal()] = 2;
        // The aliases refer to the same array objects, so a write through either name is seen
        // through both.
        adStatusSwitchMap = $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus;
        viewAdStatusSwitchMap = $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;
    }
}
