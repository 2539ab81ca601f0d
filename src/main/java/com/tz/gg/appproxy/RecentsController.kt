/*
 * Sets or clears exclude-from-recents on each of the app's tasks; it returns early without an
 * ActivityManager, and any failure is swallowed by runCatching.
 */
package com.tz.gg.appproxy

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/** 控制应用任务是否出现在最近任务列表中。 */
class RecentsController {
    fun setVisible(activity: Activity, visible: Boolean) {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        runCatching {
            am.appTasks.forEach { it.setExcludeFromRecents(!visible) }
        }
    }
}
