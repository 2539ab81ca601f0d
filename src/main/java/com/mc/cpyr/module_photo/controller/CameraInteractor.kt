package com.mc.cpyr.module_photo.controller

import com.mc.cpyr.module_photo.h.BitmapListener

/** Shared between the capture page and its renderer: the beauty filter's levels and who takes a captured picture. */
class CameraInteractor private constructor() {

    class BeautyFilter {
        var intensity: Float = 0f
        var strength: Float = 0f
    }

    val filter = BeautyFilter()

    var listener: BitmapListener? = null

    companion object {
        private val shared by lazy { CameraInteractor() }

        @JvmStatic
        fun getInstance(): CameraInteractor = shared
    }
}
