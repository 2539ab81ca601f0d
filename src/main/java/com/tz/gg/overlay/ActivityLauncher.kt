package com.tz.gg.overlay

/** How an overlay page is shown: gravity, padding, over the lock screen, cancelable. */
class ActivityLauncher {
    var gravity = 0
        private set
    val padding = IntArray(4)
    var showWhenLocked = false
        private set
    var lockScreen = false
        private set
    var cancelable = false
        private set

    fun setGravity(gravity: Int) { this.gravity = gravity }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom
    }

    fun setShowWhenLocked(show: Boolean) { showWhenLocked = show }

    fun setLockScreen(lock: Boolean) { lockScreen = lock }

    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
}
