/*
 * A StaggeredGridLayoutManager that can refuse vertical scrolling: scrollVerticallyBy checks a
 * private lock flag and, when it is set, consumes no distance instead of handing the scroll to the
 * grid.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 通栏滑动流式布局管理
 *
 */
class ExpandStaggeredManager : StaggeredGridLayoutManager {
    private var verticalScrollLocked = false

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {

    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Returning 0 tells RecyclerView that no distance was consumed, so the content stays where
        // it is.
        return if (verticalScrollLocked) {
            0
        } else super.scrollVerticallyBy(dy, recycler, state)
    }
}
