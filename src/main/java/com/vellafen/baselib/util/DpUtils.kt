package com.vellafen.baselib.util

/** dp to pixels, in the form the mine items call. */
object DpUtils {
    fun dp(dp: Float): Int = DensityUtil.dp2px(dp)
}
