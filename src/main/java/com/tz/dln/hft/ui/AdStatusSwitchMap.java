/*
 * Maps each AdStatus ordinal to a switch case number: CLOSE to 1, ERROR to 2, and every other
 * status to 0.
 */
package com.tz.dln.hft.ui;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

/**
 * 广告状态到 switch 分支序号的映射表
 */
public final class AdStatusSwitchMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

    static {
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLOSE.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.ERROR.ordinal()] = 2;
    }
}
