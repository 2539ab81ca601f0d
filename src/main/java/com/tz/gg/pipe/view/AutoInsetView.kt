/*
 * A view whose measured height is the top system window inset it receives, with its width taken
 * from the parent's spec. Insets are captured once in onApplyWindowInsets, and requestLayout makes
 * onMeasure report the new height.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.dn.vi.app.cm.log.DebugFlags
import com.dn.vi.app.cm.log.Logger

class AutoInsetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val insets = Rect()

    companion object {
        init {
            // Decodes a string constant at class load; the result is unused.
            e.b.a.a.a.a.a(byteArrayOf(), 188)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top inset is stored, later dispatches pass through unchanged, so the
        // height stays fixed. The insets are returned unconsumed either way, so other views still
        // receive them.
        if (this.insets.top > 0) return insets
        this.insets.left = insets.systemWindowInsetLeft
        this.insets.top = insets.systemWindowInsetTop
        this.insets.right = insets.systemWindowInsetRight
        this.insets.bottom = insets.systemWindowInsetBottom
        if (DebugFlags.isEnabled(1)) {
            Logger.log(e.b.a.a.a.b.a(byteArrayOf(), 123) + this.insets + e.b.a.a.a.a.a(byteArrayOf(), 180) + hashCode() + e.b.a.a.a.a.a(byteArrayOf(), 90) + insets.isConsumed)
        }
        // For example, a top inset of 72 with measuredHeight 0 triggers a re-measure, after which
        // onMeasure reports 72.
        if (this.insets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = View.MeasureSpec.getSize(widthMeasureSpec)
        var mw = View.MeasureSpec.getMode(widthMeasureSpec)
        var h = View.MeasureSpec.getSize(widthMeasureSpec)
        var mh = View.MeasureSpec.getMode(widthMeasureSpec)
        // The height ignores the spec and is 0 until insets with a positive top arrive.
        setMeasuredDimension(w, insets.top)
    }
}
