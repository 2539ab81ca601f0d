/*
 * Hands out Logger.Tagged loggers under three method names; each calls Logger.tag, so every call
 * makes a new tagged logger.
 */
package com.dn.vi.app.cm.log

/** [Logger] under the name `Logs`: its printers are [Logger.Tagged]. */
object Logs {
    /**
     * Logger.Tagged implements both of these interfaces.
     */
    interface Printer : com.dn.vi.app.cm.log.Logger.Printer
    interface Logger : com.dn.vi.app.cm.log.Logger.Printer

    @JvmStatic
    fun of(tag: String): com.dn.vi.app.cm.log.Logger.Tagged = com.dn.vi.app.cm.log.Logger.tag(tag)

    @JvmStatic
    fun obtain(tag: String): com.dn.vi.app.cm.log.Logger.Tagged = com.dn.vi.app.cm.log.Logger.tag(tag)

    @JvmStatic
    fun getLogger(tag: String): com.dn.vi.app.cm.log.Logger.Tagged = com.dn.vi.app.cm.log.Logger.tag(tag)
}
