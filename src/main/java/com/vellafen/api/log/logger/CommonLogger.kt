package com.vellafen.api.log.logger

import android.util.Log
import com.vellafen.api.log.LogRouter

/** The common logger: a category and a detail, through the log router. */
object CommonLogger {
    fun log(category: String, detail: String) {
        LogRouter.instance.log(Log.DEBUG, javaClass.simpleName, "$category,$detail", null)
    }
}
