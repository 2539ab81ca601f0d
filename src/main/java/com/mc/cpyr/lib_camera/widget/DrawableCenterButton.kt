/*
 * Draws a button's compound drawable and text centered together as one block. On every draw the
 * centering step runs first, and the normal button drawing then happens on the shifted canvas.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class DrawableCenterButton (
    context: Context, attrs: AttributeSet
) : AppCompatButton(context, attrs) {


    // Shifts the canvas so that the drawable and the text are drawn centered as one block.
    private fun centerContent(canvas: Canvas?): Canvas? {
        val drawables = compoundDrawables
        if (drawables != null) {
            val drawable = if (drawables[0] != null) drawables[0] else drawables[2]
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawable?.intrinsicWidth ?: 0
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // The leftover width goes into right padding, and half of it into the shift. For
            // example, width 300, text 100, drawable 40 and padding 10 give a body of 150, right
            // padding 150 and a shift of 75.
            setPadding(0, 0, (width - bodyWidth).toInt(), 0)
            canvas?.translate((width - bodyWidth) / 2, 0f)
        }

        return canvas
    }

    override fun onDraw(canvas: Canvas?) {
        centerContent(canvas)
        super.onDraw(canvas)
    }


}
