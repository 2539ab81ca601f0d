package com.vellafen.api.core.analytics

import android.util.Log
import com.vellafen.api.log.LogRouter

/** The analytics log: warnings through the log router. */
object AnalyticsLog {
    fun warn(category: String, detail: String) {
        LogRouter.instance.log(Log.WARN, javaClass.simpleName, "$category,$detail", null)
    }
}
