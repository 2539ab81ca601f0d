/*
 * Reads and writes two Long settings in the default MMKV store, through the single lazy instance.
 */
package com.vellafen.module.dazibao.settings

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val store: MMKV = MMKV.defaultMMKV()
    /**
     * Decodes to 0 when the key has never been written.
     */
    val count: Long get() = store.decodeLong(StringDecoderA.decryptString(byteArrayOf(), 110), 0)
    val total: Long get() = store.decodeLong(StringDecoderB.decryptString(byteArrayOf(), 49), 0)

    /**
     * The key is decoded on each call.
     */
    fun setCount(value: Long) {
        store.encode(StringDecoderA.decryptString(byteArrayOf(), 241), value)
    }

    fun setTotal(value: Long) {
        store.encode(StringDecoderB.decryptString(byteArrayOf(), 250), value)
    }

    companion object {
        val instance: SettingsStore by lazy {
            SettingsStore()
        }
    }
}
