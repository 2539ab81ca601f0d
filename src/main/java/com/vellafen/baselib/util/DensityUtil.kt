package com.vellafen.baselib.util

import android.content.res.Resources

/** dp to pixels on the device's display. */
object DensityUtil {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
