/*
 * Keeps one shared cache of a source's tab list and its first tab's news, refreshed when the
 * source changes or the saved load time is at least a configured timeout old. load() runs the work
 * on a ScopeHelper coroutine and skips the call while the loading flag is set. loadFromCache()
 * fetches tabs first, then news for the first tab, and saves the time only when both are
 * non-empty. Getters read the cached fields directly.
 */
package com.vellafen.apiimpl.news.cache2

import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.core.log.debug
import com.vellafen.api.core.log.warn
import com.vellafen.api.model.Callback
import com.vellafen.api.net.ScopeHelper
import com.vellafen.api.storage.PreferenceStore
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 新闻缓存管理器 - 管理新闻缓存和预加载
 */
class NewsCacheManager private constructor() {

    /**
     * Set when loadFromCache starts, and cleared both at its end and in load's finally block, so a
     * thrown exception still clears it.
     */
    private val loading = AtomicBoolean(false)

    private var currentTabKey: String? = null
    private var cachedTabs: List<AdTag>? = null
    private var cachedNews: List<AdInfo>? = null
    /**
     * Minus one means no valid cache; both loaders reuse their lists only when the requested id
     * equals this value.
     */
    private var cachedChannelId: Int = -1

    /**
     * Read from PreferenceStore on every access; saveLastLoadTime writes the time.
     */
    private val lastLoadTime: Long
        get() = PreferenceStore.getLong(StringDecoderA.decode(byteArrayOf(), 2))

    companion object {
        private val INSTANCE by lazy { NewsCacheManager() }
        val instance: NewsCacheManager get() = INSTANCE

        init {
            // Decoded once at class load; the results are unused
            StringDecoderA.decode(byteArrayOf(), 225)
            StringDecoderB.decode(byteArrayOf(), 220)
        }
    }

    private suspend fun loadFromCache(): Boolean {
        FontScaleLogger.warn(StringDecoderB.decode(byteArrayOf(), 184), StringDecoderA.decode(byteArrayOf(), 19))
        loading.set(true)

        val channelId = NewsLoadManager.get().getSourceType()
        val timeSinceLastLoad = Date().time - lastLoadTime
        val cacheDuration = FontScaleConfig.instance.timeoutMillis
        // Example: cached id 3, current id 3, timeout 600000 ms, 120000 ms elapsed gives no
        // refresh; at 600000 ms elapsed the >= check forces one.
        val shouldRefresh = channelId != cachedChannelId || timeSinceLastLoad >= cacheDuration

        var result = false
        if (shouldRefresh) {
            cachedChannelId = -1 // expired or another source: the cached lists are fetched again
            val tabs = loadTabList(channelId)
            if (!tabs.isNullOrEmpty()) {
                // Only the first tab's key is used for news.
                val news = loadNewsForTab(channelId, tabs[0].value)
                if (!news.isNullOrEmpty()) {
                    cachedChannelId = channelId
                    // On a failed refresh, cachedChannelId stays -1 and the old time stays saved,
                    // so the next load tries again for any source id other than -1.
                    saveLastLoadTime(Date().time)
                    result = true
                }
            } else {
                FontScaleLogger.debug(StringDecoderA.decode(byteArrayOf(), 54), StringDecoderB.decode(byteArrayOf(), 4))
            }
        } else {
            FontScaleLogger.debug(
                StringDecoderA.decode(byteArrayOf(), 18),
                StringDecoderA.decode(byteArrayOf(), 117) + timeSinceLastLoad + StringDecoderB.decode(byteArrayOf(), 191) + cacheDuration + StringDecoderA.decode(byteArrayOf(), 61)
            )
        }

        loading.set(false)
        FontScaleLogger.warn(StringDecoderB.decode(byteArrayOf(), 74), StringDecoderB.decode(byteArrayOf(), 123) + result)
        return result
    }

    private suspend fun loadNewsForTab(channelId: Int, tabKey: String): List<AdInfo>? {
        val cached =
            if (channelId == cachedChannelId) cachedNews else null
        if (cached != null) {
            return cached
        }
        // Always requests page 1.
        val fetched = NewsLoadManager.get().loadNews(tabKey, 1).data
        // A null or empty result keeps the earlier cachedNews and currentTabKey but is still
        // returned, so loadFromCache reports failure.
        if (!fetched.isNullOrEmpty()) {
            currentTabKey = tabKey
            cachedNews = fetched
        }
        return fetched
    }

    private suspend fun loadTabList(channelId: Int): List<AdTag>? {
        val cached =
            if (channelId == cachedChannelId) cachedTabs else null
        if (cached != null) {
            return cached
        }
        // The tab request takes the config's counter value.
        val fetched = NewsLoadManager.get().loadTabs(FontScaleConfig.instance.counter).data

        if (!fetched.isNullOrEmpty()) {
            cachedTabs = fetched
        }
        return fetched
    }

    private fun saveLastLoadTime(time: Long) {
        PreferenceStore.putValue(StringDecoderA.decode(byteArrayOf(), 236), time)
    }

    fun load(callback: Callback<Boolean>? = null) {
        if (loading.get()) {
            FontScaleLogger.warn(StringDecoderA.decode(byteArrayOf(), 6), StringDecoderA.decode(byteArrayOf(), 146))
            return
        }

        ScopeHelper.launch {
            // If loadFromCache throws, the flag is still cleared, but the exception propagates and
            // the callback is not called.
            val result = try { loadFromCache() } finally { loading.set(false) }
            callback?.accept(result)
        }
    }

    /**
     * cachedTabs and cachedChannelId are kept, so a later load for the same source within the
     * timeout does no refresh and cachedNews stays null.
     */
    fun clear() {
        FontScaleLogger.warn(StringDecoderA.decode(byteArrayOf(), 150), StringDecoderB.decode(byteArrayOf(), 189))
        currentTabKey = null
        cachedNews = null
    }

    fun getCurrentTabKey(): String? = currentTabKey
    fun getCachedTabs(): List<AdTag>? = cachedTabs
    fun getCachedNews(): List<AdInfo>? = cachedNews
    fun getCachedChannelId(): Int = cachedChannelId
}
