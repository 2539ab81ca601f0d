/*
 * Forwards RecyclerView child attach and detach events to the page listener of a
 * ViewPagerLayoutManager, using that manager's child count and last scroll delta to decide what to
 * report.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 监听child的attach/detach，并回调ViewPagerLayoutManager的页面监听
 *
 */
class ViewPagerAttachListener(private val layoutManager: ViewPagerLayoutManager) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        // Fires only when the attached view is the sole child, for example the first page laid
        // out.
        if (layoutManager.pageListener != null && layoutManager.childCount == 1) {
            layoutManager.pageListener!!.onPageAttached()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val pageListener = layoutManager.pageListener
        // A delta of zero or more reports true and a negative delta reports false; the position is
        // taken from the manager for the detaching view.
        if (layoutManager.lastScrollDelta >= 0) {
            if (pageListener != null) {
                pageListener.onPageDetached(true, layoutManager.getPosition(view))
            }
        } else if (pageListener != null) {
            pageListener.onPageDetached(false, layoutManager.getPosition(view))
        }
    }
}
