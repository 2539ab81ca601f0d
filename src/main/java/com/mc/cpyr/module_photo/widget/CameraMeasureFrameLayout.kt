/*
 * A FrameLayout that tells one optional listener about each measure pass. It runs the normal
 * FrameLayout measurement first, then reports the size parts of the width and height specs it
 * received from its parent.
 */
package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class CameraMeasureFrameLayout : FrameLayout {

    private var onSizeChangedListener: OnMeasureListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sizes come from the parent's specs, not from measuredWidth or measuredHeight, so
        // under AT_MOST or UNSPECIFIED they can differ from the final view size. onMeasure may
        // also run several times per layout, so the listener can fire more than once.
        onSizeChangedListener?.onSizeMeasured(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * Only one listener is held: a new one replaces the old, and passing null stops the reports.
     */
    fun setOnMeasureListener(listener: OnMeasureListener?) {
        this.onSizeChangedListener = listener
    }

    interface OnMeasureListener {
        fun onSizeMeasured(width: Int, height: Int)
    }
}
