package com.mc.cpyr.module_photo.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapIo {
    /** Writes [bitmap] as a JPEG to [path]. */
    fun saveBitmap(path: String, bitmap: Bitmap) {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }
}
