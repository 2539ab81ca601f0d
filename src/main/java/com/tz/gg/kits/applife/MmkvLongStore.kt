/*
 * Process-wide singleton that stores a Long timestamp in the default MMKV instance; reading
 * returns 0 when nothing is stored.
 */
package com.tz.gg.kits.applife

import app.strings.StringDecoderB
import com.tencent.mmkv.MMKV

class MmkvLongStore private constructor() {
    companion object {

        private val instanceLazy = lazy { MmkvLongStore() }
        val instance: MmkvLongStore by instanceLazy
    }

    /**
     * The !! throws NullPointerException if defaultMMKV returns null.
     */
    private val storage: MMKV = MMKV.defaultMMKV()!!

    var timestamp: Long
        set(value) {
            storage.encode(StringDecoderB.decode(byteArrayOf(), 8), value)
        }
        get() = storage.decodeLong(StringDecoderB.decode(byteArrayOf(), 115), 0L)
}
