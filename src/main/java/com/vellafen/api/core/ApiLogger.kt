package com.vellafen.api.core

import android.util.Log
import com.vellafen.api.log.LogRouter

/** The api's logger: a category and a detail, through the log router. */
object ApiLogger {
    fun log(category: String, detail: String) {
        LogRouter.instance.log(Log.INFO, javaClass.simpleName, "$category,$detail", null)
    }
}
