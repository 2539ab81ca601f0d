package com.dn.vi.app.base.view.style

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Changes a view's layout in steps: `ViewStyler.of(view).gravity(Gravity.TOP)`. */
class ViewStyler private constructor(private val view: View) {

    /** Sets the view's layout gravity inside its parent (frame, linear or coordinator layout). */
    fun gravity(gravity: Int): ViewStyler {
        when (val params = view.layoutParams) {
            is FrameLayout.LayoutParams -> params.gravity = gravity
            is LinearLayout.LayoutParams -> params.gravity = gravity
            is CoordinatorLayout.LayoutParams -> params.gravity = gravity
            else -> return this
        }
        view.requestLayout()
        return this
    }

    companion object {
        @JvmStatic
        fun of(view: View): ViewStyler = ViewStyler(view)
    }
}
