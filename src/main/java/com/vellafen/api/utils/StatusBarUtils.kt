package com.vellafen.api.utils

import android.graphics.Color
import android.view.View
import android.view.Window

object StatusBarUtils {
    /** Lays the page out under a transparent status bar. */
    fun setImmersive(window: Window) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
