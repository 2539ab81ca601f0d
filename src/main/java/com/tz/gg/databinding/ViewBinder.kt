package com.tz.gg.databinding

import android.view.View

abstract class ViewBinder {

    /**
     * Applies this binder's content to [view].
     */
    abstract fun bind(view: View)
}
