package app.api

import java.util.concurrent.atomic.AtomicReference

object AppHolder {
    private val appInfo = AtomicReference<AppInfo>()

    fun trySetAppInfo(appInfo: AppInfo): Boolean {
        return AppHolder.appInfo.compareAndSet(null, appInfo)
    }
}
