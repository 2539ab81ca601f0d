/*
 * Changes Android window flags for edge-to-edge layouts and measures the status bar height.
 * setFullScreen keeps the system bars but lets content draw under a transparent or translucent
 * status bar. setImmersive hides both the status bar and the navigation bar in sticky immersive
 * mode. Both setters also allow drawing into short-edge display cutouts on API 28 and later, and
 * return the singleton so calls can be chained.
 */
package com.vellafen.openlib.system

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import kotlin.math.roundToInt

object WindowStyler {

    val instance: WindowStyler
        get() = this

    /***
     * 设置状态栏透明
     * */
    private fun applyStatusBarStyle(window: Window) {
        // 全面屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            val decorView = window.getDecorView()
            var option =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // This assignment replaces all existing visibility flags instead of adding to them;
            // LAYOUT_STABLE keeps the insets the same whether or not the bars are shown.
            decorView.systemUiVisibility = option
        }
        // 保留导航栏，但也有状态栏的全面屏效果
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is the fallback for API 19 and 20, where statusBarColor does not exist, so a
            // translucent status bar is used instead.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        }
    }

    private fun applyCutoutMode(window: Window) {
        // 全面屏适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The changed attributes are assigned back so the window applies the new cutout mode.
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        try {
            // Looks up the resource ID in the system Resources using a decoded name, type and
            // package; an ID of 0 means it was not found.
            var resourceId = Resources.getSystem().getIdentifier(
                StringDecoderB.decryptText(byteArrayOf(), 188), StringDecoderA.decryptString(byteArrayOf(), 118), StringDecoderA.decryptString(byteArrayOf(), 215))
            if (resourceId > 0) {
                val simHeight = context.resources.getDimensionPixelSize(resourceId)
                var sysHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                // When the app's own resources give a larger size than the system's, the app value
                // is rescaled by the ratio of system density to app density; for example, 72 px
                // with system density 3.0 and app density 2.0 gives 108.
                if (sysHeight < simHeight) {
                    sysHeight = (
                            simHeight * Resources.getSystem().displayMetrics.density
                                    / context.getResources().displayMetrics.density
                            ).roundToInt()
                }
                return sysHeight
            }
        } catch (e: Resources.NotFoundException) {
        }
        // Both a zero resource ID and a NotFoundException end here and return 0.
        return 0
    }

    fun setImmersive(window: Window): WindowStyler {
        val decorView = window.getDecorView();
        // This replaces any earlier flags; HIDE_NAVIGATION together with IMMERSIVE_STICKY keeps
        // the bars hidden, and after a swipe reveals them they hide again on their own.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        applyCutoutMode(window)
        return this
    }

    fun setFullScreen(window: Window): WindowStyler {
        applyStatusBarStyle(window);
        applyCutoutMode(window);
        return this
    }

}
