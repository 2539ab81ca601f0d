/*
 * A SwipeRefreshLayout that also hosts an empty view and an error view, inflated in init from
 * styleable layouts. showError removes both views and then adds the error view. showEmpty, and any
 * setRefreshing call outside state restore, only remove them. The state views are measured against
 * the padded size and centered horizontally below the top padding, while other children keep
 * SwipeRefreshLayout's handling. Clicks on the empty view call a() on onReloadingListener, and
 * clicks on the error view call b().
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dn.vi.app.base.view.removeFromParent
import com.tz.gg.pipe.R
import org.jetbrains.anko.imageResource
import z.hol.loadingstate.LoadingStateLayout

open class SwipeRefreshLoadingStateLayout(context: Context, attributeSet: AttributeSet?) :
        SwipeRefreshLayout(context, attributeSet) {
    lateinit var emptyView: StateView
    lateinit var errorView: StateView
    var onReloadingListener: LoadingStateLayout.c? = null
    /**
     * Matches the exact View instances, so a click from any other view reaches neither branch.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            emptyView.view -> {
                onReloadingListener?.a()
            }
            errorView.view -> {
                onReloadingListener?.b()
            }
        }
    }
    /**
     * True only inside onRestoreInstanceState, so the setRefreshing replay there leaves the state
     * views in place.
     */
    private var isRestoringState = false

    /**
     * Runs before each addView, so the error view is detached before it is added again.
     */
    private fun resetViews() {
        emptyView.view.removeFromParent()
        errorView.view.removeFromParent()
    }

    fun showError() {
        resetViews()
        this.addView(errorView.view)
    }

    fun showEmpty() {
        resetViews()
    }

    /**
     * Only this class's LayoutParams pass; null or any other type is rejected.
     * generateLayoutParams(p) then wraps rejected params, and the LayoutParams cast in onLayout
     * relies on that.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p?.let { it is SwipeRefreshLoadingStateLayout.LayoutParams } ?: false
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)
    /**
     * super positions the children first, and the state views are then placed over that. For
     * example, with width 1080 and child width 600, the offset is 480 and the left edge is 240
     * plus leftMargin. A child at least as wide as the layout starts at 0. The top is always
     * paddingTop plus topMargin.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        var i = 0
        val childCount = getChildCount()
        while (i < childCount) {
            var child = getChildAt(i)
            if (child == emptyView.view || child == errorView.view) {
                val childLp = child.layoutParams as LayoutParams
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                val offset = measuredWidth - childWidth
                val leftAlign = if (offset > 0) offset / 2 else 0
                child.layout(leftAlign + childLp.leftMargin, paddingTop + childLp.topMargin, leftAlign + childLp.leftMargin + childWidth, paddingTop + childLp.topMargin + childHeight)
            }
            ++i
        }
    }

    /**
     * super runs first so measuredWidth and measuredHeight are known. Each state view then gets
     * the padded size, exactly for MATCH_PARENT and as a maximum otherwise. For example, width
     * 1080 with 16 padding per side gives 1048.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var i = 0
        val childCount = getChildCount()
        while (i < childCount) {
            var child = getChildAt(i)
            if (child == emptyView.view || child == errorView.view) {
                val layoutParams = child.layoutParams
                val widthSpecMode = if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
                val heightSpecMode = if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
                child.measure(MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, widthSpecMode), MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, heightSpecMode))
            }
            ++i
        }
    }

    init {
        // Both layouts default to the same default_state_layout but are inflated separately, so
        // they are distinct instances.
        var a = context.obtainStyledAttributes(attributeSet, R.styleable.SwipeRefreshLoadingStateLayout, R.attr.defaultStyleAttr, 0)
        var emptyLayout = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_emptyLayout, R.layout.default_state_layout)
        var errorLayout = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_errorLayout, R.layout.default_state_layout)
        var inflater = LayoutInflater.from(context)
        // With attachToRoot false, each view gets this layout's LayoutParams but is added only by
        // showError.
        emptyView = StateView(inflater.inflate(emptyLayout, this@SwipeRefreshLoadingStateLayout, false))
        errorView = StateView(inflater.inflate(errorLayout, this@SwipeRefreshLoadingStateLayout, false))
        emptyView.view.setOnClickListener(clickListener)
        errorView.view.setOnClickListener(clickListener)
        // An icon of 0, or null or empty text, keeps what the inflated layout already shows, and a
        // missing icon or text view is skipped.
        var emptyIcon = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_emptyIcon, 0)
        if (emptyIcon != 0) {
            emptyView.iconView?.let { it.imageResource = emptyIcon }
        }
        var emptyText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_emptyText)
        if (!emptyText.isNullOrEmpty()) {
            emptyView.textView?.text = emptyText
        }
        var errorIcon = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_errorIcon, 0)
        if (errorIcon != 0) {
            errorView.iconView?.let { it.imageResource = errorIcon }
        }
        var errorText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_errorText)
        if (!errorText.isNullOrEmpty()) {
            errorView.textView?.text = errorText
        }
        // Recycled only after every attribute read, since the TypedArray must not be used
        // afterwards.
        a.recycle()
        // Leaves this layout out of view hierarchy state saving, both for itself and when its
        // parent saves.
        setSaveEnabled(false)
        setSaveFromParentEnabled(false)
        showEmpty()
    }

    /**
     * super may change the refreshing flag, so the current value is kept and reapplied.
     * isRestoringState stops that reapply from removing the state views.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        isRestoringState = true
        var oldRefreshingState = this.isRefreshing
        super.onRestoreInstanceState(state)
        setRefreshing(oldRefreshingState)
        isRestoringState = false
    }

    /**
     * Every start or stop of refreshing outside a restore hides whichever state view is shown.
     */
    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!isRestoringState) {
            resetViews()
        }
    }

    /**
     * Params of this class are reused as they are. Others are copied into a new LayoutParams built
     * from plain ViewGroup.LayoutParams, which keeps width and height but sets the margins to 0.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        val result: ViewGroup.LayoutParams = if (!checkLayoutParams(p)) {
            LayoutParams(p)
        } else {
            p
        }
        return result
    }

    class LayoutParams: ViewGroup.MarginLayoutParams {
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    /**
     * Looks up optional android.R.id.text1 and android.R.id.icon children, each left null when the
     * layout lacks that id. A view with that id but of another type makes the cast throw.
     */
    class StateView {
        val view: View
        var textView: TextView?
        var iconView: ImageView?

        constructor(view: View) {
            this.view = view
            textView = view.findViewById(android.R.id.text1) as TextView?
            iconView = view.findViewById(android.R.id.icon) as ImageView?
        }
    }
}
