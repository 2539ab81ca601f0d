/*
 * Forwards every call to Logger, so lines printed here follow its on/off switch and tag prefix.
 */
package com.dn.vi.app.cm.log

/** [Logger] under the name `AppLog`: its printers are [Logger.Tagged]. */
object AppLog {
    /**
     * Logger.Tagged implements this, so a result of tag() can be held under this type.
     */
    interface Logger : com.dn.vi.app.cm.log.Logger.Printer

    @JvmStatic
    fun tag(tag: String): com.dn.vi.app.cm.log.Logger.Tagged = com.dn.vi.app.cm.log.Logger.tag(tag)

    @JvmStatic
    fun withTag(tag: String): com.dn.vi.app.cm.log.Logger.Tagged = com.dn.vi.app.cm.log.Logger.tag(tag)

    @JvmStatic
    fun logThrowable(t: Throwable?, msg: String) = com.dn.vi.app.cm.log.Logger.error(t, msg)
}
