/*
 * Reports expiry from a stored timestamp, but only when the SDK key equals a decoded value, where
 * it is expired once the stored value exceeds 1000; any other key always counts as expired.
 */
package com.tz.gg.appproxy

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.repo.kv.KvStore

object TimeGate {

    fun isExpired(): Boolean {
        if (StringDecoderA.decryptString(byteArrayOf(), 90) == AppProxy.instance.sdkKey) {
            return lastTimestamp > 1000L
        }
        return true
    }

    /**
     * The read defaults to 0, so with a matching key a never-written value is not expired.
     */
    var lastTimestamp: Long
        get() = KvStore.instance.getLong(StringDecoderB.decryptString(byteArrayOf(), 218), 0L)
        set(value) {
            KvStore.instance.putLong(StringDecoderB.decryptString(byteArrayOf(), 188), value)
        }
}
