package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class TextScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val delegate = TextScaleDelegate(this, context, attrs, defStyleAttr)

    /**
     * Invoked when the view is attached to a window. Observes scale changes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        delegate.attach()
    }

    /**
     * Invoked when the view is detached from a window. Stops observing scale changes.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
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
}
