package com.dn.vi.app.cm.check

import android.content.Context
import com.dn.vi.app.cm.utils.NetworkUtils

/** Whether online content can be shown now. */
object ContentChecker {

    val instance: ContentChecker
        get() = this

    /** True while the network is connected, so content can load. */
    fun isContentAvailable(context: Context?): Boolean = NetworkUtils.isConnected(context)
}
