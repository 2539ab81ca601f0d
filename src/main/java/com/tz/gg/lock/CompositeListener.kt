/*
 * Fans each lock-screen callback out to every registered LockScreenCallback in turn. Listeners are
 * only added, never removed, and every dispatch method wraps its loop so a failure is logged
 * rather than thrown to the caller.
 */
package com.tz.gg.lock

import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.cm.log.Logger

internal class CompositeListener : LockScreenCallback {

    /**
     * A mutableSetOf keeps insertion order, so listeners run in the order they were added, and
     * adding the same instance twice has no effect.
     */
    private val listeners = mutableSetOf<LockScreenCallback>()

    fun addListener(listener: LockScreenCallback) {
        listeners.add(listener)
    }

    override fun onLock() {
        // Because the whole loop sits inside one try, a listener that throws stops the listeners
        // after it from getting this event.
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onLock() }
            }
        } catch (e: Exception) {
            Logger.log(e, StringDecoder.decodeStringJ5())
        }
    }

    override fun onUnlock() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onUnlock() }
            }
        } catch (e: Exception) {
            Logger.log(e, StringDecoder.decodeStringI5())
        }
    }

    override fun onStateChanged(isLocked: Boolean) {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onStateChanged(isLocked) }
            }
        } catch (e: Exception) {
            Logger.log(e, StringDecoder.decodeStringL5())
        }
    }

    override fun onReset() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onReset() }
            }
        } catch (e: Exception) {
            Logger.log(e, StringDecoder.decodeStringH5())
        }
    }

    override fun onError(error: Throwable) {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onError(error) }
            }
        } catch (e: Exception) {
            Logger.log(e, StringDecoder.decodeStringK5())
        }
    }
}
