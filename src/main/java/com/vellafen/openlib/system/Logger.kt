/*
 * Sends messages to one AppLog logger with a fixed tag, each as className and message joined by a
 * space; log is an alias for debug, and instance returns this object.
 */
package com.vellafen.openlib.system

import app.strings.StringDecoderA
import com.dn.vi.app.cm.log.AppLog

object Logger {
    private val logger = AppLog.withTag(StringDecoderA.decryptString(byteArrayOf(), 176))

    val instance: Logger
        get() = this

    fun logError(className: String, message: String) {
        logger.error("${className} ${message}")
    }

    fun logInfo(className: String, message: String) {
        logger.info("${className} ${message}")
    }

    fun log(className: String, message: String) = logDebug(className, message)

    fun logDebug(className: String, message: String) {
        logger.debug("${className} ${message}")
    }
}
