package app.platform

import android.os.Build

object PlatformInfo {

    /** Android 10 and later keep saved pictures under Pictures (scoped storage); older ones under DCIM. */
    @JvmStatic
    fun prefersPicturesDirectory(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
