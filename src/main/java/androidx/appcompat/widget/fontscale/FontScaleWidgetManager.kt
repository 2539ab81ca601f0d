/*
 * Sizes one text view from the shared font scale. While the view is attached, it observes
 * FontScaleManager's scale. Each new scale or base size sets the view to base size times scale.
 */
package androidx.appcompat.widget.fontscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.lifecycle.Observer

/** Keeps a text view's size at its base size times the app's font scale while it is attached. */
class FontScaleWidgetManager(
    private val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) {
    private var unit = TypedValue.COMPLEX_UNIT_PX
    /**
     * Starts from the view's current size in pixels, which matches the PX unit above until a base
     * size is set.
     */
    private var baseTextSize = textView.textSize
    private var scale = 1f

    private val observer = Observer<Float> {
        scale = it
        applySize()
    }

    private fun applySize() {
        textView.setTextSize(unit, baseTextSize * scale)
    }

    fun onAttachedToWindow() {
        // LiveData delivers its current scale to a new observer at once, so attaching applies the
        // size without waiting for a change.
        FontScaleManager.instance.fontScaleLiveData.observeForever(observer)
    }

    fun onDetachedFromWindow() {
        FontScaleManager.instance.fontScaleLiveData.removeObserver(observer)
    }

    fun setBaseTextSize(baseTextSize: Float) {
        // A bare number counts as sp: a base of 16 at scale 1.2 gives 19.2 sp.
        setBaseTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize)
    }

    fun setBaseTextSize(unit: Int, baseTextSize: Float) {
        this.unit = unit
        this.baseTextSize = baseTextSize
        applySize()
    }
}
