/*
 * A shared callback that does nothing when invoked as a () -> Unit.
 */
package com.tz.gg.app.utils

internal object ClipBoardHelperCheckAndroidVer1 : () -> Unit {
    override fun invoke() {
        // No-op callback.
    }
}
