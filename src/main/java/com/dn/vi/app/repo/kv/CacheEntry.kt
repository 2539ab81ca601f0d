package com.dn.vi.app.repo.kv

/**
 * One stored value of [KvStore]: its key, the value as text and when it was written
 * (ms since the epoch). An empty key stands for "nothing stored".
 */
data class CacheEntry(val key: String, val value: String = "", val timestamp: Long = 0L) {

    /** The value read as a count; 0 when it is none. */
    val count: Int
        get() = value.toIntOrNull() ?: 0

    /** When the value was written. */
    val time: Long
        get() = timestamp
}
