/*
 * Persists online-config bookkeeping in a key-value store: two timestamps and a response status
 * string. The timestamps go through the Rx store and are awaited, so each call suspends until the
 * write or read completes. The status is also held in memory and mirrored to a cache. A mutex
 * makes status writes and reads take turns. Reads of a missing timestamp return 0.
 */
package com.tz.appproxy.config

import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.repo.kv.KvCache
import com.dn.vi.app.repo.kv.KvStore
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object OnlinePersistence {
    private val respAtKey = StringDecoder.instance.decodeStringF()
    private val respStatusKey = StringDecoder.instance.decodeStringG()
    private val updateTimeKey = StringDecoder.instance.decodeStringH()

    private val mutex = Mutex()
    /**
     * In-memory copy of the last status set in this process; empty until setRespStatus runs.
     */
    private val cachedRespStatus = AtomicReference<String>()

    suspend fun getUpdateTime(): Long {
        return KvStore.instance.rxStore()
            .getLong(updateTimeKey, 0L).await()
    }

    suspend fun getRespAt(): Long {
        return KvStore.instance.rxStore()
            .getLong(respAtKey, 0L).await()
    }


    suspend fun setRespAt(t: Long) {
        // A non-positive argument means "now": setRespAt(0) stores the current time, while
        // setRespAt(5000) stores 5000.
        val now = when {
            t <= 0L -> System.currentTimeMillis()
            else -> t
        }
        KvStore.instance.rxStore()
            .putLong(respAtKey, now).await()
    }


    suspend fun setRespStatus(s: String) {
        // Replaces the value read just before; if another thread changes it in between, the
        // compareAndSet does not apply.
        cachedRespStatus.compareAndSet(cachedRespStatus.get(), s)
        // Holding the lock keeps the store and cache writes together relative to getRespStatus.
        mutex.withLock {
            KvStore.instance.suspendStore().putString(respStatusKey, s)
            KvCache.instance.putString(respStatusKey, s)
        }
    }

    suspend fun getRespStatus(): String? {
        // Read before taking the lock, so a value set while waiting for the lock is not seen.
        val cache = cachedRespStatus.get()
        mutex.withLock {
            val respStatus = KvStore.instance.suspendStore()
                .getString(respStatusKey)
            // the in-memory value wins over the persisted one
            return when {
                // A null or empty in-memory value falls back to the persisted status, which may
                // itself be null.
                cache.isNullOrEmpty().not() -> cache
                else -> respStatus
            }
        }
    }

    suspend fun setUpdateTime() {
        KvStore.instance.rxStore()
            .putLong(updateTimeKey, System.currentTimeMillis()).await()
    }
}
