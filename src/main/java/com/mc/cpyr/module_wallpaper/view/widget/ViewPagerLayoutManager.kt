/*
 * A LinearLayoutManager paired with a PagerSnapHelper so scrolling settles on one page at a time,
 * with page events sent to an optional PageListener. Attaching it to a RecyclerView also attaches
 * the snap helper and registers a ViewPagerAttachListener. The scroll overrides record the latest
 * delta, which that listener reads to tell the direction on detach. When scrolling goes idle, the
 * position of the snapped view is reported as selected.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性布局管理器，配合PagerSnapHelper使child在RecyclerView中间位置对齐
 * 滚动为一个item时可达到ViewPager翻页的效果
 *
 */
class ViewPagerLayoutManager : LinearLayoutManager {
    /**
     * Created in the constructor, so it is non-null by the time onAttachedToWindow and
     * onScrollStateChanged dereference it with !!.
     */
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Read by ViewPagerAttachListener, and assigned only through setOnPageListener.
     */
    internal var pageListener: PageListener? = null
        private set
    private var recyclerView: RecyclerView? = null

    private val attachStateListener: RecyclerView.OnChildAttachStateChangeListener = ViewPagerAttachListener(this)
    /**
     * Signed distance passed to the most recent scroll call on either axis;
     * ViewPagerAttachListener treats values of 0 or more as forward.
     */
    internal var lastScrollDelta = 0

    constructor(context: Context?) : super(context) {
        initSnapHelper()
    }

    private fun initSnapHelper() {
        snapHelper = PagerSnapHelper()
    }

    fun setOnPageListener(listener: PageListener?) {
        pageListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // The snap helper needs the RecyclerView itself to take over flings and settle on a page.
        snapHelper!!.attachToRecyclerView(view)
        recyclerView = view
        view.addOnChildAttachStateChangeListener(attachStateListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(scrollState: Int) {
        var position: Int
        when (scrollState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // findSnapView can return null, for example with no children, and then nothing is
                // reported.
                val snapView: View? = snapHelper!!.findSnapView(this)
                snapView?.let {
                    position = getPosition(snapView)
                    // Reports only when exactly one child is laid out; the second argument is true
                    // for the last item, e.g. position 9 of 10 items.
                    if (pageListener != null && childCount == 1) {
                        pageListener!!.onPageSelected(position, position == itemCount - 1)
                    }
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val snapView: View? = snapHelper!!.findSnapView(this)
                snapView?.let {
                    position = getPosition(snapView)
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val snapView: View? = snapHelper!!.findSnapView(this)
                snapView?.let {
                    position = getPosition(snapView)
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Stored before delegating, because views detached during this scroll fire the attach
        // listener, which must see the current direction.
        lastScrollDelta = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        lastScrollDelta = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
