package com.vellafen.api.common.logging

import com.vellafen.api.log.BaseLogger

/** The logger's calls as imported from this package; they are those of com.vellafen.api.log. */
fun BaseLogger.debug(category: String, detail: String) = debug(category, detail, null)

fun BaseLogger.warn(category: String, detail: String) = info(category, detail, null)
