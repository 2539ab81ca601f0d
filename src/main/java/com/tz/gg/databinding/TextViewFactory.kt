/*
 * Builds a scaling text view that shows the given text at an 18dp base size, colored from the
 * COLOR_SECOND color state list. It is returned as a plain View, so callers must cast it to use
 * TextScaleTextView methods.
 */
package com.tz.gg.databinding

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.tz.gg.kits.textscale.TextScaleTextView

object TextViewFactory {
    fun createTextView(context: Context, text: CharSequence): View {
        val view = TextScaleTextView(context)
        view.run {
            setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setText(text)
            setTextColor(ContextCompat.getColorStateList(context, ColorIds.COLOR_SECOND))
        }
        return view
    }
}
