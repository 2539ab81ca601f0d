/*
 * Prints each message as its section, a space, then the detail, through one tagged logger created
 * once.
 */
package com.vellafen.module.mine.display

/**
 * 带标签的日志输出。
 */
object Logger {
    private val logger: com.dn.vi.app.cm.log.Logger.TagLogger = com.dn.vi.app.cm.log.Logger.tag(app.strings.StringDecoderB.decryptString(byteArrayOf(), 72))

    fun log(section: String, detail: String) {
        logger.print("$section $detail")
    }
}
