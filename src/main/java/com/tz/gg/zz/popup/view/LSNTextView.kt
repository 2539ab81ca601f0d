/*
 * A text view that, when created, shows the AppProxy country followed by -1 when logged in or -0
 * otherwise, such as X-1, in a fixed color.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tz.gg.appproxy.AppProxy

class LSNTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val instance = AppProxy.instance
        text = "${instance.getCountry()}-${if (instance.isLoggedIn) 1 else 0}"
        setTextColor(Color.parseColor(e.b.a.a.a.b.a(byteArrayOf(), 61)))
    }
}
