/*
 * Reads and writes a few values in the default MMKV store through one lazily created instance;
 * every key is computed at call time by StringDecoder or StringDecrypter.
 */
package com.mc.cpyr.lib_common.l

import app.strings.crypto.codec.runtime.StringDecoder
import app.strings.crypto.codec.runtime.StringDecrypter
import com.tencent.mmkv.MMKV

/**
 * Preference storage class
 */
class PrefsStore private constructor() {

    /**
     * Obtained in the constructor, so MMKV must be initialized before instance is first read.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Gives the supplied default when nothing is stored under the key.
     */
    val primaryString: String?
        get() = mmkv.decodeString(StringDecoder.decryptString(byteArrayOf(), 218), "")

    val secondaryString: String?
        get() = mmkv.decodeString(StringDecoder.decryptString(byteArrayOf(), 126), "")

    fun setFlag(flag: Boolean) {
        mmkv.encode(StringDecrypter.decryptString(byteArrayOf(), 219), flag)
    }

    fun setCounter(counter: Int) {
        mmkv.encode(StringDecrypter.decryptString(byteArrayOf(), 199), counter)
    }

    fun setLevel(level: Int) {
        mmkv.encode(StringDecrypter.decryptString(byteArrayOf(), 116), level)
    }

    fun setPrimaryString(value: String?) {
        mmkv.encode(StringDecoder.decryptString(byteArrayOf(), 22), value)
    }

    fun setSecondaryString(value: String?) {
        mmkv.encode(StringDecoder.decryptString(byteArrayOf(), 165), value)
    }

    companion object {
        /**
         * lazy synchronizes by default, so concurrent first reads still create only one
         * PrefsStore.
         */
        val instance: PrefsStore by lazy {
            PrefsStore()
        }
    }
}
