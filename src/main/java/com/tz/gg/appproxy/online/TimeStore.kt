/*
 * Persists fetched times in KvStore under separate keys. saveTime overwrites its key on every
 * fetch, while saveTimeOnce writes only when no first time exists and also caches it.
 */
package com.tz.gg.appproxy.online

import com.dn.vi.app.repo.kv.KvStore

object TimeStore {
  private var cachedTime: Long = 0

  init {
    e.b.a.a.a.a.a(byteArrayOf(), 210)
    e.b.a.a.a.a.a(byteArrayOf(), 173)
  }

  fun isCached(): Boolean = cachedTime != 0L

  // Stores the first fetched time only when none is stored yet
  fun saveTimeOnce(time: Long) = synchronized(this) {
    if (isCached() || KvStore.getLong(e.b.a.a.a.a.a(byteArrayOf(), 186), 0L) != 0L) return@synchronized
    KvStore.putLong(e.b.a.a.a.a.a(byteArrayOf(), 12), time)
    cachedTime = time
  }

  fun saveTime(time: Long) {
    KvStore.putLong(e.b.a.a.a.b.a(byteArrayOf(), 44), time)
  }

  fun getStoredTime(): Long = KvStore.getLong(e.b.a.a.a.b.a(byteArrayOf(), 250), 0L)

  fun getTime(): Long {
    // KvStore is read only while the cache is zero, so later reads come from memory.
    if (!isCached()) {
      cachedTime = KvStore.getLong(e.b.a.a.a.b.a(byteArrayOf(), 83), 0L)
    }
    return cachedTime
  }
}
