/*
 * Converts dp to whole pixels using the system density, rounding positive results to the nearest
 * pixel.
 */
package com.vellafen.api.storage

import android.content.res.Resources

object DisplayUtils {
    fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return (dp * metrics.density + 0.5f).toInt()
    }
}
