/*
 * Stores one AppInfo for the whole process; only the first set takes effect, and later calls
 * return false.
 */
package app.api

import java.util.concurrent.atomic.AtomicReference

object AppHolder {
    private val appInfo = AtomicReference<AppInfo>()

    fun setAppInfo(appInfo: AppInfo): Boolean {
        return AppHolder.appInfo.compareAndSet(null, appInfo)
    }
}
