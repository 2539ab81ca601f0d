package com.tz.gg.lock

import com.dn.vi.app.cm.log.Logger

/** The lock and ad parts' log channels. */
object ConfigStore {

    private val primary = Logger.forTag("lock.primary")
    private val secondary = Logger.forTag("lock.secondary")

    fun openPrimary(): Logger.Tagged = primary

    fun openSecondary(): Logger.Tagged = secondary
}
