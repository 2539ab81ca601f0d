/*
 * Makes a button fade to 80 percent opacity while pressed or selected, and return to full opacity
 * otherwise.
 */
package com.vellafen.baselib.view.selector

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class SelectorButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatButton(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.buttonStyle)

    /**
     * Whichever of setPressed or setSelected ran last decides the alpha, so releasing a press
     * restores full opacity even while the button is still selected.
     */
    private fun updateAlpha(selected: Boolean) {
        alpha = if (selected) 0.8f else 1.0f
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateAlpha(pressed)

    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateAlpha(selected)
    }
}
