package com.mc.cpyr.lib_camera.reporting

import app.strings.StringDecoderA
import com.tencent.mmkv.MMKV

class CameraPrefs private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()

    fun getStoredValue() : Long {
        return store.decodeLong(StringDecoderA.decode(byteArrayOf(), 1), 0L)
    }

    companion object {
        // Lazily created shared instance backed by the default MMKV store
        val instance : CameraPrefs by lazy { CameraPrefs() }
    }

}
