/*
 * Singleton LockScreenCallback that forwards each event to one CompositeListener and logs any
 * Exception the forwarding throws, so the exception does not reach the caller. setCallback hands
 * each receiver to that composite's addListener, and every override routes through the same
 * instance.
 */
package com.tz.gg.lock

import com.dn.vi.app.cm.log.Logger

/** 转发给委托对象，并捕获记录其中抛出的异常 */
object SafeLockScreenCallback : LockScreenCallback {
    override fun onLock() {
        // Catches Exception, not Throwable, so Errors still propagate. The log message is empty,
        // and the logged exception carries the detail.
        try {
            delegate.onLock()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onUnlock() {
        try {
            delegate.onUnlock()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onStateChanged(locked: Boolean) {
        try {
            delegate.onStateChanged(locked)
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onReset() {
        try {
            delegate.onReset()
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    override fun onError(error: Throwable) {
        try {
            delegate.onError(error)
        } catch (e: Exception) {
            Logger.error(e, "")
        }
    }

    /**
     * Created once when the object initializes and never reassigned.
     */
    private val delegate = CompositeListener()

    fun setCallback(callback: LockScreenCallback) {
        delegate.addListener(callback)
    }
}
