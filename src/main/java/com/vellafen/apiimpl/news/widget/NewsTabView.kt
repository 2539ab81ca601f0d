/*
 * A tab label that turns bold when selected and hands text-size scaling to FontScaleWidgetManager.
 * The manager is attached and detached together with the view's window, except in the layout
 * editor.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

class NewsTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Built from the same constructor arguments, so XML attributes reach the manager as well.
     */
    private val fontScaleManager = FontScaleWidgetManager(this, context, attrs, defStyle)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The edit-mode check keeps the layout preview from running the manager.
        if (!isInEditMode) {
            fontScaleManager.onAttachedToWindow()
        }

    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode) {
            fontScaleManager.onDetachedFromWindow()
        }
    }

    fun setBaseTextSize(baseTextSize: Float) {
        fontScaleManager.setBaseTextSize(baseTextSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTypeface(getTypeface(), Typeface.BOLD)
        } else {
            // A plain style flag would keep an already bold typeface bold, so a NORMAL variant is
            // created first.
            setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL), Typeface.NORMAL)
        }
    }

    /**
     * Same as the single-argument form, but with an explicit unit for the size.
     */
    fun setBaseTextSize(unit: Int, baseTextSize: Float) {
        fontScaleManager.setBaseTextSize(unit, baseTextSize)
    }
}
