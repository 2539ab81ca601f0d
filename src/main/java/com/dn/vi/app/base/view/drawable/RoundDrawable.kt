package com.dn.vi.app.base.view.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A rectangle of one [color] with round corners (radius in pixels, see [setCornerRadius]). */
open class RoundDrawable(context: Context?, color: Int) : GradientDrawable() {

    init {
        shape = RECTANGLE
        setColor(color)
    }

    fun setCornerRadius(radius: Int) {
        setCornerRadius(radius.toFloat())
    }
}

/** Other names of [RoundDrawable]. */
typealias RoundRectDrawable = RoundDrawable

typealias RoundColorDrawable = RoundDrawable
