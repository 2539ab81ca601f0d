/*
 * Shared logger whose log, warn and logEvent all write at info level through BaseLogger.
 */
package com.vellafen.api.analytics

import app.strings.StringDecoderA
import com.vellafen.api.log.BaseLogger

object FontScaleLogger : BaseLogger() {
    private val tagName: String = StringDecoderA.decode(byteArrayOf(), 170)

    val instance: FontScaleLogger get() = this

    fun log(category: String, detail: String) = info(category, detail)

    fun warn(category: String, detail: String) = info(category, detail)

    fun logEvent(category: String, detail: String) = info(category, detail)

    /**
     * Overriding tag keeps BaseLogger's throwing default getter from being reached.
     */
    override val tag: String
        get() {
            return tagName
        }
}
