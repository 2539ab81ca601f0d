/*
 * Another shared () -> Unit callback whose invoke does nothing at all.
 */
package com.tz.gg.app.utils

internal object ClipBoardHelperCheckAndroidVer2 : () -> Unit {
    override fun invoke() {
        // No-op callback.
    }
}
