/*
 * Hands out weighted random picks of an award type and of a string, and loads or saves Settings2
 * records through CacheHelper under a key the caller supplies. Both pools are built lazily on
 * first use and reused after that.
 */
package com.mc.cpyr.lib_coremodel.repository

import app.strings.StringDecoderB
import com.dn.vi.app.repo.kv.CacheEntry
import com.mc.cpyr.lib_common.cache.CacheHelper
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_coremodel.model.Settings2
import com.tz.gg.appproxy.WeightedPool
import io.reactivex.rxjava3.core.Single as s

class RewardProvider {

    /**
     * The weights sum to 130, and the last entry alone carries 70 of them, more than the other
     * four combined (60).
     */
    private val stringPool: WeightedPool<String> by lazy {
        WeightedPool<String>().apply {
            add(WeightedPool.WeightedItem(StringDecoderB.decryptString(byteArrayOf(), 113)), 10)
            add(WeightedPool.WeightedItem(StringDecoderB.decryptString(byteArrayOf(), 166)), 10)
            add(WeightedPool.WeightedItem(StringDecoderB.decryptString(byteArrayOf(), 134)), 20)
            add(WeightedPool.WeightedItem(StringDecoderB.decryptString(byteArrayOf(), 170)), 20)
            add(WeightedPool.WeightedItem(StringDecoderB.decryptString(byteArrayOf(), 199)), 70)
        }
    }

    /**
     * The weights sum to 100 (REDPACKET 20, GIFTBAG 40, GOLD 40), so each one reads directly as a
     * percentage share.
     */
    private val prizeDeck: WeightedPool<GameAwardType> by lazy {
        WeightedPool<GameAwardType>().apply {
            add(WeightedPool.WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedPool.WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedPool.WeightedItem(GameAwardType.GOLD), 40)
        }
    }

    /** 按权重随机抽取奖励类型 */
    fun drawAward(): GameAwardType {
        return prizeDeck.next()
    }

    /** 按权重随机抽取一个字符串 */
    fun drawString(): String {
        return stringPool.next()
    }

    /**
     * Returns an RxJava Single, imported under the alias s, and leaves the read to CacheHelper,
     * which is given Settings2's class.
     */
    fun fetchConfig(key: String): s<Settings2> =
        CacheHelper.loadCached(key, Settings2::class.java)

    /**
     * Unlike fetchConfig, the result is nullable, so callers must handle a null Single as well as
     * its outcome.
     */
    fun postConfig(key: String, config: Settings2): s<CacheEntry>? =
        CacheHelper.saveCached(key, config)
}
