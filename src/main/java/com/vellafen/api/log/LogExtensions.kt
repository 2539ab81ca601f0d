package com.vellafen.api.log

/** The logger's calls in the forms its callers use: warn and log go to info. */
fun BaseLogger.debug(category: String, detail: String) = debug(category, detail, null)

fun BaseLogger.error(category: String, detail: String) = error(category, detail, null)

fun BaseLogger.warn(category: String, detail: String) = info(category, detail, null)

fun BaseLogger.log(category: String, detail: String) = info(category, detail, null)
