/*
 * Wraps the default MMKV store and exposes the saved mode as an Int property. A read returns 0
 * when nothing is stored.
 */
package com.tz.gg.pipe.settings

import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    var mode: Int
        get() = mmkv.decodeInt(e.b.a.a.a.a.a(byteArrayOf(), 94), 0)
        set(value) {
            mmkv.encode(e.b.a.a.a.b.a(byteArrayOf(), 186), value)
        }

    companion object {
        /**
         * Created on first access. MMKV must already be initialized then, because the constructor
         * calls defaultMMKV.
         */
        val instance by lazy {
            SettingsStore()
        }
    }
}
