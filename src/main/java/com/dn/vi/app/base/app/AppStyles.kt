/*
 * Holds the base's dialog style and theme, plus a light divider colour.
 */
package com.dn.vi.app.base.app

import android.graphics.Color
import androidx.fragment.app.DialogFragment

/** The base's dialog style and theme, and its palette. */
object AppStyles {
    val instance: AppStyles
        get() = this

    @JvmStatic
    fun dialogStyle(): Int = DialogFragment.STYLE_NO_TITLE

    @JvmStatic
    fun dialogTheme(): Int = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar
}

typealias AppConfig = AppStyles

object AppTheme {
    val palette: Palette = Palette()

    class Palette internal constructor() {
        // Each channel is 0xEE, which is 238, a light grey.
        fun dividerColor(): Int = Color.rgb(0xEE, 0xEE, 0xEE)
    }
}
