package com.vellafen.api.common.core

import com.vellafen.api.log.BaseLogger
import com.vellafen.api.log.log

/** The widget's logger: log(category, detail) goes to the api's log router. */
object AppLogger : BaseLogger() {
    override val tag: String
        get() = "AppLogger"

    fun log(category: String, detail: String) = (this as BaseLogger).log(category, detail)
}
