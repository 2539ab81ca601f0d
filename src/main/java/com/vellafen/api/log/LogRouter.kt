/*
 * Logger that drops every message while enabled is false and otherwise forwards it to the Logger
 * held in value. Nothing happens if no Logger is held.
 */
package com.vellafen.api.log

import app.strings.StringDecoderA
import com.vellafen.api.holder.ValueHolder

class LogRouter : ValueHolder<Logger>(), Logger {
    var enabled: Boolean = true

    override fun log(logLevel: Int, tag: String, msg: String, tr: Throwable?) {
        if (!enabled) {
            return
        }
        value?.log(logLevel, tag, msg, tr)
    }

    companion object {
        val instance by lazy { LogRouter() }

        init {
            StringDecoderA.decode(byteArrayOf(), 76)
        }
    }
}
