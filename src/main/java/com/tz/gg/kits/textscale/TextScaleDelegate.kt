/*
 * Keeps a TextView's text size at a base size times a shared scale factor. The owning view calls
 * attach when it is attached and detach when it is detached. Between those calls, each value from
 * the holder's scale LiveData is stored and applied, and setTextSizeWithUnit reuses the stored
 * factor.
 */
package com.tz.gg.kits.textscale

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tz.gg.kits.TextScaleStyleable
import com.tz.gg.pipe.scale.ScaleFactorHolder

@SuppressLint("CustomViewStyleable")
class TextScaleDelegate constructor(
    val textView: TextView,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) {

    private var unit: Int
    private var baseTextSize: Float
    private var scaleFactor: Float = 1F

    companion object ObserverHolder {
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 170)
        }
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, TextScaleStyleable.attrs, defStyleAttr, 0)
        baseTextSize = array.getDimension(TextScaleStyleable.baseTextSize, 0F)
        // 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel values that getDimension and
        // textSize return.
        unit = 0
        array.recycle()

        // A missing attribute reads as 0, so the view's current pixel size becomes the base.
        if (baseTextSize < 1F) {
            baseTextSize = textView.textSize
        }
    }

    private val observer = Observer<Float> {
        // For example, a base of 14 sp and a factor of 1.2 give 16.8 sp.
        scaleFactor = it
        textView.setTextSize(unit, baseTextSize * scaleFactor)
    }

    /**
     * Unwraps at most one ContextWrapper level, so more deeply wrapped activities yield null.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext is FragmentActivity) {
                    baseContext
                } else {
                    null
                }
            }

            else -> null
        }
    }

    fun attach() {
        // Without a FragmentActivity, observeForever keeps the observer registered until detach
        // removes it.
        findLifecycleOwner(textView.context)?.let { lifecycleOwner ->
            ScaleFactorHolder.loadMode().scaleLiveData.observe(lifecycleOwner, observer)
        } ?: ScaleFactorHolder.loadMode().scaleLiveData.observeForever(observer)
    }

    fun detach() {
        ScaleFactorHolder.loadMode().scaleLiveData.removeObserver(
            observer
        )
    }

    fun setBaseTextSize(sp: Float) {
        setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, sp)
    }

    fun setTextSizeWithUnit(unit: Int, size: Float) {
        baseTextSize = size
        this.unit = unit
        textView.setTextSize(unit, baseTextSize * scaleFactor)
    }
}
