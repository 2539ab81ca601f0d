/*
 * Supplies the lottery's data: one weighted random pick among three integer ranges, and reading
 * and writing a JSON string through the shared KvStore instance as RxJava Singles.
 */
package com.mc.cpyr.module_lottery.mvvm.repository

import com.dn.vi.app.repo.kv.CacheEntry
import com.dn.vi.app.repo.kv.KvStore
import com.tz.gg.appproxy.WeightedPool
import io.reactivex.rxjava3.core.Single
import obfuscation.strings.runtime.codec.text.StringDecoder
import obfuscation.strings.runtime.codec.text.StringDecryptor

class LotteryRepository {

    class RepositoryMarker

    /**
     * Builds a fresh pool on every call and returns one pick from it; the relative weights are 60,
     * 15 and 25 out of 100, so the 20..50 range carries the most weight.
     */
    fun buildRanges(): WeightedPool.WeightedItem<IntRange> {
        val pairs = listOf(
            Pair(20..50, 60),
            Pair(60..70, 15),
            Pair(150..200, 25),
        )
        return WeightedPool<IntRange>().apply {
            pairs.forEach { (range, weight) -> add(WeightedPool.WeightedItem(range), weight) }
        }.pick()
    }

    fun readState(): Single<String> {
        return KvStore.Companion.instance()
            .getString(StringDecryptor.decryptString(byteArrayOf(), 162))
    }

    fun saveState(json: String): Single<CacheEntry> {
        return KvStore.Companion.instance()
            .putString(StringDecoder.decode(byteArrayOf(), 4), json)
    }

    companion object {
        init {
            StringDecryptor.decryptString(byteArrayOf(), 206)
        }
    }
}
