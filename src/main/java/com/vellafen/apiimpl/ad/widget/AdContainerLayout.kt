/*
 * Hosts an ad content view handed over through setContent and, in one fit mode, scales it to the
 * container width. When fitMode is 4 and both content sizes are positive, onMeasure measures the
 * child at its exact content size. It sets scale to inner width over content width and makes its
 * own height the scaled content height plus padding. onLayout then centres the unscaled child on
 * the container and applies scale on both axes. Every other case falls back to plain FrameLayout
 * measuring and layout.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import guard.runtime.text.codec.impl.StringCrypt

/**
 * 广告容器布局，负责按照不同的布局性质填充传入的广告 Item 视图
 */
class AdContainerLayout : FrameLayout {
    /**
     * Only the value 4 changes behaviour here; any other value keeps FrameLayout handling.
     */
    private var fitMode = 0
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    /**
     * Recomputed on every scaled measure pass and reset to 1 by setContent, so layout always uses
     * the factor from the latest measure.
     */
    private var scale: Float = 1.0f

    companion object {
        init {
            StringCrypt.decrypt(byteArrayOf(), 62)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(
        context,
        set,
        defStyle
    )

    // 布局性质为 4 且内容尺寸有效时，按宽度等比缩放内容视图
    private fun isScaleEnabled(): Boolean {
        // Requiring a positive contentWidth also keeps measureScaledChild from dividing by zero.
        return fitMode == 4 && contentWidth > 0 && contentHeight > 0
    }

    private fun layoutScaledChild(left: Int, top: Int, right: Int, bottom: Int) {
        // Only the first child is positioned in scaled mode; views added by later setContent calls
        // are not laid out by this path.
        val child = getChildAt(0) ?: return
        val viewWidth = right - left
        val viewHeight = bottom - top
        val innerWidth = viewWidth - (paddingStart + paddingEnd)
        val innerHeight = viewHeight - (paddingTop + paddingBottom)
        // The child keeps its full content size, so it overhangs the inner area equally on each
        // side. For example, 1080 content on a 540 inner width gives an offset of 270, and the
        // child spans -270 to 810.
        val offsetStart = (contentWidth - innerWidth) / 2
        val offsetTop = (contentHeight - innerHeight) / 2
        // The scale pivots on the child's centre by default, so scale 0.5 shrinks that 1080-wide
        // child back onto 0..540.
        child.scaleX = scale
        child.scaleY = scale
        child.layout(
            -offsetStart + paddingStart,
            -offsetTop + paddingTop,
            viewWidth + offsetStart - paddingEnd,
            viewHeight + offsetTop - paddingBottom
        )
    }

    private fun measureScaledChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val innerWidth = width - (paddingStart + paddingEnd)
        // Example: a 540 inner width over a 1080x1920 content gives scale 0.5 and a measured
        // height of 960 plus vertical padding; the height spec is ignored.
        scale = innerWidth / contentWidth.toFloat()
        setMeasuredDimension(
            width,
            (contentHeight * scale).toInt() + paddingTop + paddingBottom
        )
        // The child is measured at its unscaled size; the shrink is purely a draw transform
        // applied in layout.
        child.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * 设置需要填充的内容视图及其尺寸
     * @param view 需要填充的内容视图
     * @param contentWidth 内容视图的宽度，用于进行拉伸布局
     * @param contentHeight 内容视图的高度，用于进行拉伸布局
     * @param fitMode 布局性质
     */
    fun setContent(view: View, contentWidth: Int, contentHeight: Int, fitMode: Int) {
        this.contentWidth = contentWidth
        this.contentHeight = contentHeight
        this.fitMode = fitMode
        this.scale = 1.0f
        // Appends rather than replaces, so calling it again adds a second child while fitting
        // still targets child 0.
        addView(view)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Must use the same predicate as onMeasure so layout offsets match the size and scale that
        // measure produced.
        if (isScaleEnabled()) {
            layoutScaledChild(l, t, r, b)
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScaleEnabled()) {
            measureScaledChild(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
