package com.mc.cpyr.module_photo.h

import android.graphics.Bitmap

// Callback receiving a Bitmap
interface BitmapListener {
    fun onBitmap(bitmap: Bitmap)
}
