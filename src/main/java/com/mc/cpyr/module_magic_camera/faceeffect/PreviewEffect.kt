package com.mc.cpyr.module_magic_camera.faceeffect

import android.graphics.Bitmap

/** The waiting preview of a face: the picture blurred by [render]'s radius (scaled down by it, then back up). */
class PreviewEffect(private val bitmap: Bitmap) {

    fun render(radius: Int): Bitmap {
        val factor = radius.coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width / factor).coerceAtLeast(1), (bitmap.height / factor).coerceAtLeast(1), true
        )
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
