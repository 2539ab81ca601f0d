/*
 * Detects an on-screen navigation bar by comparing the display's full physical size with the size
 * available to the app. It reports the bar height from the platform dimen resource only when such
 * a gap is found.
 */
package app.calendar.util

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display

class NavigationBarUtil {
    companion object {
        /**
         * 检查是否存在导航栏
         */
        fun hasNavigationBar(activity: Activity): Boolean {
            val windowManager = activity.getWindowManager()
            val d: Display = windowManager.getDefaultDisplay()

            val realDisplayMetrics = DisplayMetrics()

            // Below API 17 the real metrics stay 0, so both differences are negative and
            // hasNavigationBar returns false.
            if (Build.VERSION.SDK_INT >= 17) {
                d.getRealMetrics(realDisplayMetrics)
            }

            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels

            val displayMetrics = DisplayMetrics()
            d.getMetrics(displayMetrics)

            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels

            // Example: a real size of 1080x2340 against an app area of 1080x2214 gives a 126-pixel
            // height gap, so a bar is reported.
            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0
        }

        /**
         * 获取导航栏高度
         */
        fun getNavigationBarHeight(activity: Activity): Int {
            val resources = activity.getResources()
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // Returns 0 when the platform dimen is absent (getIdentifier gives 0) or when no size
            // gap was found.
            if (resourceId > 0 && hasNavigationBar(activity)) {
                return resources.getDimensionPixelSize(resourceId)
            }
            return 0
        }
    }
}
