package com.tz.gg.overlay

/** The overlay window's settings, which a page factory sets before the overlay is shown. */
interface ActivityLauncher {

    fun setGravity(gravity: Int)

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setShowWhenLocked(show: Boolean)

    fun setLockScreen(lockScreen: Boolean)

    fun setCancelable(cancelable: Boolean)
}
