/*
 * Persists three pieces of A/B state in the key-value store: an enabled flag, a timestamp and an
 * active flag. Keys are resolved once at object initialization, the active key from the loaded
 * decoder and the other two from decoded values. Each property reads and writes straight through
 * to storage with no caching.
 */
package com.tz.gg.appproxy.ab

import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderB
import com.dn.vi.app.repo.kv.KvStore

object AbStore {

    private val activeKey: String
    private val enabledKey: String
    private val timestampKey: String

    init {
        val decoder = StringDecoder
        // load runs before flagKey is read.
        decoder.load()
        activeKey = decoder.flagKey()
        timestampKey = StringDecoderB.decryptString(byteArrayOf(), 116)
        enabledKey = StringDecoderB.decryptString(byteArrayOf(), 46)
    }

    var isEnabled: Boolean
        get() = KvStore.instance.getBoolean(enabledKey, false)
        set(value) {
            KvStore.instance.putBoolean(enabledKey, value)
        }

    /**
     * Defaults to -1 when nothing has been stored.
     */
    var timestamp: Long
        get() = KvStore.instance.getLong(timestampKey, -1L)
        set(value) {
            KvStore.instance.putLong(timestampKey, value)
        }

    var isActive: Boolean
        get() = KvStore.instance.getBoolean(activeKey, false)
        set(value) {
            KvStore.instance.putBoolean(activeKey, value)
        }
}
