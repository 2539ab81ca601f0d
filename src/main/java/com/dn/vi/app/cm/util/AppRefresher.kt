package com.dn.vi.app.cm.util

import android.content.Context

/** Run when the app has gone idle with no activity left: frees what the UI held. */
class AppRefresher {

    fun refresh(context: Context, callback: Runnable?) {
        Runtime.getRuntime().gc()
        callback?.run()
    }
}
