/*
 * Returns ver when AppProxy reports a logged-in user, otherwise the fixed value 1301.
 */
package com.tz.gg.app.utils

import com.tz.gg.appproxy.AppProxy

object VersionCode {
    @JvmStatic
    fun resolveVersion(ver: Int): Int {
        return if (!AppProxy.instance.isLoggedIn) {
            1301
        } else ver
    }
}
