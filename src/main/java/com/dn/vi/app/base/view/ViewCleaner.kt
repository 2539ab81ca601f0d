package com.dn.vi.app.base.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Lets go of what a view tree holds before it is dropped: animations, images, children. */
object ViewCleaner {

    @JvmStatic
    fun clear(view: View) {
        view.clearAnimation()
        if (view is ImageView) {
            view.setImageDrawable(null)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                clear(view.getChildAt(i))
            }
            view.removeAllViews()
        }
    }
}
