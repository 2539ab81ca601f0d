package com.mc.cpyr.lib_coremodel.awardmap

import com.dn.vi.app.repo.kv.CacheEntry
import io.reactivex.rxjava3.functions.Consumer as f_2

/**
 * Ignores the result of saving the configuration.
 */
object EmptyConsumer : f_2<CacheEntry> {
    override fun accept(t: CacheEntry) { }
}
