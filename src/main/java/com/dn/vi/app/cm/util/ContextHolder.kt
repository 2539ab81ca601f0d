package com.dn.vi.app.cm.util

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.AppContextHolder

/** [AppContextHolder] under the name `cm.util.ContextHolder`. */
object ContextHolder {

    /** Hands the application of [context] to [AppContextHolder]. */
    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext as? Application ?: return
        AppContextHolder.attach(app, null)
    }
}
