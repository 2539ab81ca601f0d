/*
 * Base for tagged loggers. Each level joins category and detail with a comma, so "load" and "ok"
 * become "load,ok", and sends the result with the matching android.util.Log level to
 * LogRouter.instance.
 */
package com.vellafen.api.log

import android.util.Log
import app.strings.StringDecoderB

open class BaseLogger {
    private val name: String = StringDecoderB.decode(byteArrayOf(), 94)

    // Subclasses supply the tag used for every message.
    protected open val tag: String
        get() {
            // Any logging call on a subclass that does not override tag throws here.
            throw NullPointerException()
        }

    open fun debug(category: String, detail: String, tr: Throwable? = null) {
        LogRouter.instance.log(Log.DEBUG, tag, category + "," + detail, tr)
    }

    open fun info(category: String, detail: String, tr: Throwable? = null) {
        LogRouter.instance.log(Log.INFO, tag, category + "," + detail, tr)
    }

    open fun error(category: String, detail: String, tr: Throwable? = null) {
        LogRouter.instance.log(Log.ERROR, tag, category + "," + detail, tr)
    }

    companion object {
        /**
         * Logs through the given logger at info level.
         */
        fun log(logger: BaseLogger, category: String, detail: String) = logger.info(category, detail)
    }
}
