package com.tz.gg.lock

import com.dn.vi.app.cm.log.Logger

/** The lock, ad and feed parts' log channels: the default, primary and secondary one, each a tagged [Logger]. */
object ConfigStore {

    private val default = Channel("lock")
    private val primary = Channel("lock.primary")
    private val secondary = Channel("lock.secondary")

    @JvmStatic
    fun openDefault(): Channel = default

    @JvmStatic
    fun openPrimary(): Channel = primary

    @JvmStatic
    fun openSecondary(): Channel = secondary

    /** A log channel; [record], [put], [track] and [logEvent] write an event name to it. */
    class Channel(tag: String) : Logger.Tagged(tag) {
        fun record(event: String) = info(event)

        fun put(event: String) = info(event)

        fun logInfo(msg: String) = info(msg)

        fun logAction(msg: String) = info(msg)

        fun logWarn(msg: String) = warn(msg)

        fun logCode(msg: String) = warn(msg)

        fun track(event: String) = info(event)

        fun logEvent(event: String) = info(event)
    }
}
