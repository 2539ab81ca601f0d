/*
 * Lookup table that turns AdStatus ordinals into small switch case numbers for activity code.
 */
package com.mc.cpyr.molule_change_background.view.activity;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

// Maps AdStatus ordinals to switch case indexes.
public final class ActivityAdStatusMapping {
    /**
     * Indexed by ordinal: SHOW_SUCCESS 1, REWARD 2, CLOSE 3, ERROR 4. Any other status stays 0,
     * matching no case number.
     */
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.REWARD.ordinal()] = 2;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLOSE.ordinal()] = 3;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.ERROR.ordinal()] = 4;
    }
}
