/*
 * Wraps the default MMKV store in one lazily created instance that reads and writes a single
 * string.
 */
package com.vellafen.module.mine.storage

import com.tencent.mmkv.MMKV

/**
 * 简单键值存储。
 */
class KeyValueStore private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: KeyValueStore by lazy { KeyValueStore() }
    }

    /**
     * 读取字符串。
     */
    fun readString(): String {
        val key = app.strings.StringDecoderA.decryptString(byteArrayOf(), 210)
        // A missing key yields an empty string, never null.
        return store.decodeString(key, "")
    }

    /**
     * 保存字符串。
     */
    fun writeString(value: String) {
        val key = app.strings.StringDecoderB.decryptString(byteArrayOf(), 42)
        store.encode(key, value)
    }
}
