/*
 * Makes a window draw under a transparent status bar and, on Android P and later, into the display
 * cutout along the short edges. setupImmersiveWindow applies both steps. Each step checks the SDK
 * level itself and does nothing on older versions.
 */
package com.vellafen.api.storage

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarHelper {
    private fun setStatusBarTransparent(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            // Assigning systemUiVisibility replaces any earlier flags rather than adding to them.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    private fun enableShortEdgeCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so that the window applies the changed cutout mode.
            window.attributes = params
        }
    }

    fun setupImmersiveWindow(window: Window) {
        setStatusBarTransparent(window)
        enableShortEdgeCutout(window)
    }
}
