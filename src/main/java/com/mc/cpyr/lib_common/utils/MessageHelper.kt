package com.mc.cpyr.lib_common.utils

import android.view.View
import android.widget.Toast
import com.dn.vi.app.base.app.AppContextHolder

/** Shows a short message; the anchor, when given, lends its context. */
object MessageHelper {

    val instance: MessageHelper
        get() = this

    fun show(message: String, anchor: View? = null) {
        val context = anchor?.context ?: AppContextHolder.getContext()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
