/*
 * Replaces the flipper's children with one single-line TextView per message, in list order, and
 * cycles through them.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper

/** A one-line ticker: shows the given messages one after another. */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {

    fun showMessages(messages: List<String>) {
        // Stops any earlier cycle first, so a new list of one message or none stays still.
        stopFlipping()
        removeAllViews()
        messages.forEach { message ->
            addView(TextView(context).apply {
                text = message
                maxLines = 1
            })
        }
        // Flipping starts only with two or more children.
        if (childCount > 1) startFlipping()
    }
}
