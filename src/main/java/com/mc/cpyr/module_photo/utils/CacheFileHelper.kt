package com.mc.cpyr.module_photo.utils

import android.content.Context
import java.io.File

object CacheFileHelper {
    /** A new file path in the app's cache for a captured picture. */
    fun getTempFilePath(context: Context): String =
        File(context.cacheDir, "capture_" + System.currentTimeMillis() + ".jpg").path
}
