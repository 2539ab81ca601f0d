package com.vellafen.api.core.news

import com.vellafen.api.log.BaseLogger

/** The news logger (calls through the BaseLogger extensions). */
object NewsLog : BaseLogger() {
    override val tag: String
        get() = "NewsLog"
}
