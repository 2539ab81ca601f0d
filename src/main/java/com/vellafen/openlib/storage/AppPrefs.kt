/*
 * Wraps the default MMKV store in a lazily created singleton and exposes timestamps and flags as
 * properties. Each property reads or writes the store on every access, and absent keys read as 0
 * or false. startupTimestamp and wallpaperTimestamp are read-only views of timestampD and
 * timestampE. setAgreeTime writes timestampD, and timestampE has no setter here.
 */
package com.vellafen.openlib.storage

import com.tencent.mmkv.MMKV

class AppPrefs private constructor() {
    companion object {
        /**
         * JvmName gives Java callers getInstanceValue, which leaves the name getInstance free for
         * the explicit static accessor below.
         */
        @get:JvmName("instanceValue")
        val instance: AppPrefs by lazy { AppPrefs() }

        @JvmStatic
        fun getInstance(): AppPrefs = instance
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()

    var timestampA: Long
        get() {
            return mmkv.decodeLong(e.b.a.a.a.b.a(byteArrayOf(), 200), 0)
        }
        set(value) {
            mmkv.encode(e.b.a.a.a.a.a(byteArrayOf(), 70), value)
        }

    var flagA: Boolean
        get() {
            return mmkv.decodeBool(e.b.a.a.a.b.a(byteArrayOf(), 166), false)
        }
        set(value) {
            mmkv.encode(e.b.a.a.a.a.a(byteArrayOf(), 106), value)
        }

    // SDK初始化完成的时间戳
    var timestampB: Long
        get() {
            // SdkPrepareHelper writes its finish time in milliseconds here and reads it back to
            // choose its timeout.
            return mmkv.decodeLong(e.b.a.a.a.b.a(byteArrayOf(), 108), 0)
        }
        set(value) {
            mmkv.encode(e.b.a.a.a.b.a(byteArrayOf(), 139), value)
        }

    var timestampC: Long
        get() {
            return mmkv.decodeLong(e.b.a.a.a.b.a(byteArrayOf(), 199), 0)
        }
        set(value) {
            mmkv.encode(e.b.a.a.a.b.a(byteArrayOf(), 5), value)
        }

    var flagB: Boolean
        get() {
            return mmkv.decodeBool(e.b.a.a.a.b.a(byteArrayOf(), 91), false)
        }
        set(value) {
            mmkv.encode(e.b.a.a.a.a.a(byteArrayOf(), 199), value)
        }

    var timestampD: Long
        get() {
            return mmkv.decodeLong(e.b.a.a.a.b.a(byteArrayOf(), 231), 0)
        }
        set(value) {
            mmkv.encode(e.b.a.a.a.a.a(byteArrayOf(), 105), value)
        }

    val timestampE: Long
        get() {
            return mmkv.decodeLong(e.b.a.a.a.a.a(byteArrayOf(), 202), 0)
        }

    // 同意隐私政策的时间
    val startupTimestamp: Long
        get() = timestampD

    fun setAgreeTime(time: Long) {
        timestampD = time
    }

    val wallpaperTimestamp: Long
        get() = timestampE
}
