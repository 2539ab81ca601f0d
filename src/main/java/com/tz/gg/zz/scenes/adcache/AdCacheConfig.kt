/*
 * Keeps two request limits, a primary one and a retry one. Each is a RateLimiter built on first
 * use from its own stored key set and a config whose window length comes from the online host
 * config. TimestampStore exposes the primary limiter plus a stored count. TimestampReader exposes
 * the retry limiter. Each reads its limiter's last timestamp from the key-value store.
 * waitForCacheExpiry checks the primary timestamp first, then the retry one, and throws on the
 * first that is still inside the shared cache duration.
 */
package com.tz.gg.zz.scenes.adcache

import androidx.annotation.WorkerThread
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlin.math.abs

object AdCacheConfig {
    // Storage keys taken from the string pool
    val primaryCountKey = app.strings.keys.StringPool.primaryCountKey()
    val primaryDailyKey = app.strings.keys.StringPool.primaryDailyKey()
    val primaryBaseKey = app.strings.keys.StringPool.primaryBaseKey()
    val primaryTimeKey = app.strings.keys.StringPool.primaryTimeKey()
    val storedCountKey = app.strings.keys.StringPool.storedCountKey()

    val retryCountKey = app.strings.keys.StringPool.retryCountKey()
    val retryDailyKey = app.strings.keys.StringPool.retryDailyKey()
    val retryBaseKey = app.strings.keys.StringPool.retryBaseKey()
    val retryTimeKey = app.strings.keys.StringPool.retryTimeKey()

    /**
     * Built only when primaryService is first read, so its keys and logger are not created until a
     * TimestampStore call or waitForCacheExpiry needs them.
     */
    private val primaryServiceLazy = lazy {
        com.tz.gg.pagecache.RateLimiter(
            PrimaryConfig(),
            PrimaryKeys(),
            com.dn.vi.app.cm.log.Logger.create(app.strings.StringDecoderA.decode(byteArrayOf(), 181))
        )
    }

    /**
     * Built the same way as the primary limiter, but with the retry key set and RetryConfig.
     */
    private val secondaryServiceLazy = lazy {
        com.tz.gg.pagecache.RateLimiter(
            RetryConfig(),
            RetryKeys(),
            com.dn.vi.app.cm.log.Logger.create(app.strings.StringDecoderB.decode(byteArrayOf(), 110))
        )
    }

    private val primaryService get() = primaryServiceLazy.value

    private val secondaryService get() = secondaryServiceLazy.value

    val timestampCache = TimestampStore()
    val timestampReader = TimestampReader()

    class PrimaryKeys : com.tz.gg.pagecache.RateLimiter.KvStore() {
        override val dailyKey: String = primaryDailyKey
        override val countKey: String = primaryCountKey
        override val baseKey: String = primaryBaseKey
        override val timeKey: String = primaryTimeKey
    }

    class PrimaryConfig : com.tz.gg.pagecache.RateLimiter.ConfigBase() {
        override val keyName: String = ""
        override val maxCount: Int = 50
        /**
         * This is a getter rather than a stored value, so each read picks up the current online
         * config. With no config or host section, the window is 60 seconds.
         */
        override val windowSeconds: Long
            get() = com.tz.appproxy.config.OnlineConfig.currentConfig
                ?.hostCfg?.blankDelay ?: 60L
    }

    class RetryKeys : com.tz.gg.pagecache.RateLimiter.KvStore() {
        override val dailyKey: String = retryDailyKey
        override val countKey: String = retryCountKey
        override val baseKey: String = retryBaseKey
        override val timeKey: String = retryTimeKey
    }

    class RetryConfig : com.tz.gg.pagecache.RateLimiter.ConfigBase() {
        override val keyName: String = ""
        override val maxCount: Int = 50
        /**
         * Works like the primary window but reads the fallback delay, and is also 60 seconds when
         * that is missing.
         */
        override val windowSeconds: Long
            get() = com.tz.appproxy.config.OnlineConfig.currentConfig
                ?.hostCfg?.fallbackDelay ?: 60L
    }

    class TimestampStore {
        /**
         * Returns the count it was given, only after the write has completed.
         */
        suspend fun updateCount(count: Int): Int {
            com.dn.vi.app.repo.kv.KvStore.instance.dao()
                .setCount(storedCountKey, count)
                .await()
            return count
        }

        suspend fun readCount(): Int {
            return com.dn.vi.app.repo.kv.KvStore.instance.dao()
                .getCount(storedCountKey, 0)
                .await()
        }

        /**
         * Looks up the entry under the primary limiter's key name. With no entry stored, the
         * result is 0, which waitForCacheExpiry treats as long expired.
         */
        suspend fun readTimestamp(): Long {
            val primaryKey = primaryService.config.keyName

            return com.dn.vi.app.repo.kv.KvStore.instance.dao()
                .getEntry(primaryKey)
                .awaitSingleOrNull()?.timestamp ?: 0L
        }

        @WorkerThread
        suspend fun updateCacheTimestamp(flag: Boolean) = primaryService.resetCounter(flag)

        @WorkerThread
        suspend fun isCacheEmpty(): Boolean {
            return primaryService.getTimestamp()
        }

        @WorkerThread
        suspend fun isCacheDepleted(): Boolean = primaryService.checkRecentRequests()

        @WorkerThread
        suspend fun resetCountSafely(): Boolean = primaryService.checkAllowed(false)
    }

    class TimestampReader {
        /**
         * Same lookup as TimestampStore.readTimestamp, but under the retry limiter's key name; it
         * is again 0 when nothing is stored.
         */
        suspend fun readTimestamp(): Long {
            val secondaryKey = secondaryService.config.keyName

            return com.dn.vi.app.repo.kv.KvStore.instance.dao()
                .getEntry(secondaryKey)
                .awaitSingleOrNull()?.timestamp ?: 0L
        }

        @WorkerThread
        suspend fun updateFallbackTimestamp(flag: Boolean) = secondaryService.resetCounter(flag)

        @WorkerThread
        suspend fun isFallbackEmpty(): Boolean {
            return secondaryService.getTimestamp()
        }

        @WorkerThread
        suspend fun isFallbackDepleted(): Boolean = secondaryService.checkRecentRequests()

        @WorkerThread
        suspend fun resetCounterSafely(): Boolean = secondaryService.checkAllowed(false)
    }

    // Throws while either stored timestamp is still inside the configured window
    suspend fun waitForCacheExpiry(type: com.ads.guard.scenes.SceneInfo?) {
        // A missing online config gives 120 seconds, so cacheMillis is 120000.
        val cacheDuration = com.tz.appproxy.config.OnlineConfig.currentConfig
            ?.hostCfg?.cacheDuration ?: 120L
        val cacheMillis = cacheDuration * 1000L

        val lastCache = timestampCache.readTimestamp()
        val timeDelta = System.currentTimeMillis() - lastCache
        // Because of abs, a stored time in the future also counts as inside the window. Example:
        // 30 seconds since the last stamp gives 30000 < 120000, so this throws code 152.
        if (abs(timeDelta) < cacheMillis) {
            throw com.tz.gg.pipe.AdsException(
                152,
                "${app.strings.StringDecoderA.decode(byteArrayOf(), 215)}$type${app.strings.StringDecoderB.decode(byteArrayOf(), 180)}" +
                        "${app.strings.keys.StringPool.primaryWaitMessage()} $cacheMillis"
            )
        }

        // Reached only when the primary stamp is outside the window. The retry stamp is checked
        // against the same cache duration, not against the retry limiter's own window.
        val lastRequest = timestampReader.readTimestamp()
        val reqDelta = System.currentTimeMillis() - lastRequest
        if (abs(reqDelta) < cacheMillis) {
            throw com.tz.gg.pipe.AdsException(
                152,
                "${app.strings.StringDecoderA.decode(byteArrayOf(), 213)}$type${app.strings.StringDecoderA.decode(byteArrayOf(), 30)}" +
                        "${app.strings.keys.StringPool.retryWaitMessage()} $cacheMillis"
            )
        }
    }
}
