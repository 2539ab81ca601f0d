package com.mc.cpyr.module_photo.h

import android.graphics.SurfaceTexture

// Notified when the preview SurfaceTexture is ready
interface SurfaceListener {
    fun onSurfaceReady(surfaceTexture: SurfaceTexture)
}
