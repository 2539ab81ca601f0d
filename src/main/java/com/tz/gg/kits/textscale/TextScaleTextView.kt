package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tz.gg.kits.log.Logger

/**
 * TextView whose text size follows a shared scale factor.
 */
class TextScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val delegate = TextScaleDelegate(this, context, attrs, defStyleAttr)

    /**
     * Invoked when the view is attached to a window. Observes scale changes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.instance.e(e.b.a.a.a.a.a(byteArrayOf(), 129), e.b.a.a.a.b.a(byteArrayOf(), 144))
        if (isInEditMode) return
        delegate.attach()
    }

    /**
     * Invoked when the view is detached from a window. Stops observing scale changes.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.instance.e(e.b.a.a.a.a.a(byteArrayOf(), 68), e.b.a.a.a.b.a(byteArrayOf(), 22))
        if (isInEditMode) return
        delegate.detach()
    }

    /**
     * Set the base text size for scaling the text. This size is scaled by the current scale factor.
     *
     * @param sp The scalable text size.
     */
    fun setBaseTextSize(sp: Float) {
        delegate.setBaseTextSize(sp)
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        delegate.setTextSizeWithUnit(unit, size)
    }

    companion object ViewHolder {
        init {
            e.b.a.a.a.b.a(byteArrayOf(), 85)
        }
    }

}
