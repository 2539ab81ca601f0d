package com.vellafen.api.core.extension

import com.vellafen.api.log.BaseLogger

/** BaseLogger.i(category, detail): the static info log, as imported from this package. */
fun BaseLogger.Companion.i(category: String, detail: String) = com.vellafen.api.log.LogRouter.instance.log(android.util.Log.INFO, category, detail, null)
