package com.vellafen.api.analytics.log

import com.vellafen.api.log.BaseLogger

/** The logger's info call as imported from this package; it is that of com.vellafen.api.log. */
fun BaseLogger.info(category: String, detail: String) = info(category, detail, null)
