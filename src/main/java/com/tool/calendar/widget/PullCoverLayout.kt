/*
 * Hides its last child (the cover) after inflation and shows it when the mode becomes COVER. In
 * NORMAL mode with scrolling enabled, an upward drag past the touch slop is taken from the
 * children. Releasing after more than a quarter of the height switches to COVER. Only setMode from
 * outside leads back to NORMAL.
 */
package com.tool.calendar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Holds the calendar and, as its last child, a cover (the news) that a pull up shows over it.
 * [setMode] switches between the two; the listener hears each switch.
 */
class PullCoverLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class Mode { NORMAL, COVER }

    interface OnPullCoverListener {
        fun onScroll(position: Int, distance: Int)
        fun onModeChanged(mode: Mode)
    }

    /**
     * Distance in pixels a finger must travel before the drag counts as a scroll rather than a
     * tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var enableScroll = true
    private var listener: OnPullCoverListener? = null
    private var mode = Mode.NORMAL
    private var downY = 0f

    fun setEnableScroll(enable: Boolean) {
        enableScroll = enable
    }

    fun setOnPullCoverListener(listener: OnPullCoverListener) {
        this.listener = listener
    }

    fun setMode(mode: Mode) {
        // Repeated calls with the same mode neither touch the cover nor notify the listener.
        if (this.mode == mode) return
        this.mode = mode
        getChildAt(childCount - 1)?.visibility = if (mode == Mode.COVER) View.VISIBLE else View.GONE
        listener?.onModeChanged(mode)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cover starts hidden, matching the initial NORMAL mode. A layout with no children is
        // skipped through the null-safe call.
        getChildAt(childCount - 1)?.visibility = View.GONE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // Takes over only an upward drag. Example: downY 800, y 770, slop 24 gives 30 > 24, so
            // the gesture is intercepted.
            MotionEvent.ACTION_MOVE -> return enableScroll && mode == Mode.NORMAL && downY - ev.y > touchSlop
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Positive when the finger has moved up from the down position that onInterceptTouchEvent
        // recorded.
        val distance = (downY - ev.y).toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> listener?.onScroll(ev.y.toInt(), distance)
            // Example: height 2000 needs more than 500 px of upward travel at release. A shorter
            // pull leaves the mode unchanged.
            MotionEvent.ACTION_UP -> if (distance > height / 4) setMode(Mode.COVER)
        }
        // Returns true for every event, so the whole gesture stays with this layout once it
        // reaches here.
        return true
    }
}
