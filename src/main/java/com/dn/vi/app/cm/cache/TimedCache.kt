package com.dn.vi.app.cm.cache

import android.os.SystemClock

/** Holds one value for [ttlMillis] after it was put. */
class TimedCache<T>(private val ttlMillis: Long) {

    @Volatile
    private var value: T? = null

    @Volatile
    private var putAt = 0L

    /** The value, or null when none was put or it is older than the time to live. */
    @Synchronized
    fun get(): T? {
        val v = value ?: return null
        if (SystemClock.elapsedRealtime() - putAt > ttlMillis) {
            value = null
            return null
        }
        return v
    }

    @Synchronized
    fun put(value: T?) {
        putAt = SystemClock.elapsedRealtime()
        this.value = value
    }
}
