package com.dn.vi.app.cm.util

import com.dn.vi.app.cm.log.Logger as Log

/** [com.dn.vi.app.cm.log.Logger] under the name `cm.util.Logger`. */
object Logger {
    interface Printer : Log.Printer

    @JvmStatic
    fun tag(tag: String): Log.Tagged = Log.tag(tag)
}
