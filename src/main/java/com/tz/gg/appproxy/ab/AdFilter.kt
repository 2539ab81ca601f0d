package com.tz.gg.appproxy.ab

import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.model.Filter

/**
 * Gives every ad item the controller's current enabled flag, read fresh from the AtomicBoolean on
 * each call.
 */
class AdFilter<T, R> : Filter<AdItem, Boolean> {

    override fun apply(item: AdItem?): Boolean = AbTestController.enabledFlag.get()

    companion object {
        val instance = AdFilter<Any?, Any?>()
    }
}
