/*
 * Contract for lock, unlock, state-change, reset and error notifications.
 */
package com.tz.gg.lock

/** 锁屏状态回调接口定义 **/
interface LockScreenCallback {
    fun onLock()
    fun onUnlock()
    fun onStateChanged(locked: Boolean)
    fun onReset()
    fun onError(error: Throwable)
}
