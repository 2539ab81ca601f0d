/*
 * Wraps the default MMKV store behind one lazily created shared object that reads one integer and
 * writes an integer and two booleans, each under a key built by a string decoder call.
 */
package com.mc.cpyr.lib_camera.image

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tencent.mmkv.MMKV

class SettingsStore {

    /**
     * Each SettingsStore takes this handle once, and both companion accessors return the same
     * instance, so all callers share it.
     */
    private val store: MMKV = MMKV.defaultMMKV()

    val storedInt: Int
        get() = store.decodeInt(StringDecoderB.decode(byteArrayOf(), 90), 0)

    fun setStoredInt(value: Int) {
        store.encode(StringDecoderA.decode(byteArrayOf(), 177), value)
    }

    fun setStoredBoolean(state: Boolean) {
        store.encode(StringDecoderB.decode(byteArrayOf(), 139), state)
    }

    fun setStoredFlag(state: Boolean) {
        store.encode(StringDecoderA.decode(byteArrayOf(), 168), state)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
         * instance.
         */
        private val instance_ = lazy { SettingsStore() }
        fun getInstance(): SettingsStore = instance_.value

        fun getInstanceLazy(): SettingsStore = instance_.value
    }
}
