/*
 * start only writes a debug log with the application's package name through AppProxy's logger; it
 * schedules nothing.
 */
package com.tz.gg.appproxy.update

import android.app.Application
import com.tz.gg.appproxy.AppProxy

/** 自动更新入口；本工程没有更新服务，只记录启动。 */
object AutoUpdateManager {
    fun start(application: Application) {
        AppProxy.getLogger().debug("AutoUpdateManager.start " + application.packageName)
    }
}
