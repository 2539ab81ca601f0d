/*
 * Resolves the theme's accent colour, or a fixed default when there is no context or the attribute
 * is not resolved.
 */
package com.dn.vi.app.cm.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme. */
object ThemeColors {

    private const val DEFAULT_ACCENT = 0xFFFF4081.toInt()

    /** The theme's `colorAccent`. */
    @JvmStatic
    fun accentColor(context: Context?): Int {
        val value = TypedValue()
        if (context != null && context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) {
            // A non-zero resourceId means the attribute names a colour resource, which is loaded;
            // otherwise data holds the colour itself.
            return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        }
        return DEFAULT_ACCENT
    }
}
