/*
 * Reads the context held by AppContextHolder to convert dp values to pixels and to look up the
 * app's label. Each call fetches the context again rather than caching it.
 */
package com.mc.cpyr.lib_common.utils

import android.util.TypedValue
import com.dn.vi.app.base.app.AppContextHolder

object AppDisplayUtils {

    /**
     * 将 dp 值转换为 px 像素值
     * @param dp 密度无关像素值
     * @return 对应的像素值
     */
    fun dpToPx(dp: Float): Float {
        // applyDimension multiplies dp by the display density, so 16dp at density 2.0 gives
        // 32.0px; the result stays a Float and is not rounded.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            AppContextHolder.getContext().resources.displayMetrics
        )
    }

    /**
     * 获取 App 的名称
     * @return App 的名称字符串，出错时返回空字符串
     */
    fun getAppName(): String {
        try {
            val packageManager = AppContextHolder.getContext().packageManager
            val packageInfo = packageManager.getPackageInfo(AppContextHolder.getContext().packageName, 0)
            // labelRes is 0 when the label is a plain string rather than a resource, so getString
            // throws and the catch returns an empty string.
            val labelRes = packageInfo.applicationInfo.labelRes

            return AppContextHolder.getContext().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
