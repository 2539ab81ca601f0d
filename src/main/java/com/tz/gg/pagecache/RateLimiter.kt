package com.tz.gg.pagecache

import com.dn.vi.app.cm.log.Logger
import java.util.Calendar

/**
 * Limits how often a thing happens: at most [Config.maxCount] times a day and once per
 * [Config.windowSeconds]. The day, the day's count and the last time are kept in the app's
 * KvStore under the [Store]'s keys; each recorded time also stamps the entry [Config.keyName].
 */
class RateLimiter(val config: Config, val store: Store, private val logger: Logger.Printer) {

    abstract class Store {
        abstract val dailyKey: String
        abstract val countKey: String
        abstract val baseKey: String
        abstract val timeKey: String
    }

    abstract class KvStore : Store()

    abstract class Config {
        abstract val keyName: String
        abstract val maxCount: Int
        abstract val windowSeconds: Long
    }

    abstract class ConfigBase : Config()

    private val kv get() = com.dn.vi.app.repo.kv.KvStore.instance

    private fun today(): Int = Calendar.getInstance().let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }

    /** Today's count; 0 on a new day. */
    private fun count(): Int =
        if (kv.getInt(store.dailyKey, 0) == today()) kv.getInt(store.countKey, 0) else 0

    /** Records that it happened now; [counted]: it also counts against the day's limit. */
    suspend fun resetCounter(counted: Boolean) {
        val count = if (counted) count() + 1 else count()
        kv.putInt(store.dailyKey, today())
        kv.putInt(store.countKey, count)
        kv.putLong(store.timeKey, System.currentTimeMillis())
        com.dn.vi.app.repo.kv.KvStore.put(config.keyName, count)
        logger.log("recorded, count $count of ${config.maxCount}")
    }

    /** True while it has never happened. */
    suspend fun getTimestamp(): Boolean = kv.getLong(store.timeKey, 0L) == 0L

    /** True when the day's limit is used up. */
    suspend fun checkRecentRequests(): Boolean = count() >= config.maxCount

    /** True when it may happen now (under the day's limit, the window since the last time passed); [record]: records it then. */
    suspend fun checkAllowed(record: Boolean): Boolean {
        val last = kv.getLong(store.timeKey, 0L)
        val allowed = !checkRecentRequests() &&
            System.currentTimeMillis() - last >= config.windowSeconds * 1000L
        if (allowed && record) resetCounter(true)
        return allowed
    }
}
