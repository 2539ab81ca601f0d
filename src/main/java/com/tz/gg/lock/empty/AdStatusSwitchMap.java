/*
 * Maps each AdStatus ordinal to a switch case number: SHOW_SUCCESS to 1, CLICK to 2, every other
 * status to the default 0.
 */
package com.tz.gg.lock.empty;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

public final class AdStatusSwitchMap {

	// Maps AdStatus ordinals to switch case indices
	public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];

	static {
		$SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.SHOW_SUCCESS.ordinal()] = 1;
		$SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[AdStatus.CLICK.ordinal()] = 2;
	}
}
