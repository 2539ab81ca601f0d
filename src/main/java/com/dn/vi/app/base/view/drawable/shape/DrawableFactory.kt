package com.dn.vi.app.base.view.drawable.shape

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** Builds shape drawables. */
object DrawableFactory {

    /** A rectangle of [color] with corners of [radiusDp] dp. */
    @JvmStatic
    fun createRoundRect(color: Int, radiusDp: Float): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radiusDp * Resources.getSystem().displayMetrics.density
        }
    }
}
