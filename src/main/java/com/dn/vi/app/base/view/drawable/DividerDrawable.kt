package com.dn.vi.app.base.view.drawable

import android.graphics.drawable.ColorDrawable

/** A divider line of one color, one pixel thick (its intrinsic width and height). */
open class DividerDrawable(color: Int) : ColorDrawable(color) {

    override fun getIntrinsicWidth(): Int = 1

    override fun getIntrinsicHeight(): Int = 1
}
