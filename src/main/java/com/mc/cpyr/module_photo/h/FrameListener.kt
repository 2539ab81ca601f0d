package com.mc.cpyr.module_photo.h

import android.graphics.SurfaceTexture

// Notified when the camera has put a new frame into its SurfaceTexture
interface FrameListener {
    fun onFrameAvailable(texture: SurfaceTexture)
}
