/*
 * Sink for a log level, tag, message and optional throwable.
 */
package com.vellafen.api.log

interface Logger {

    fun log(logLevel: Int, tag: String, msg: String, tr: Throwable?)

    companion object

}
