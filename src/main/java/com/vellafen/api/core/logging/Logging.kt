package com.vellafen.api.core.logging

import android.util.Log
import com.vellafen.api.log.LogRouter

/** A warning with a tag through the log router. */
fun warn(tag: String, message: String) {
    LogRouter.instance.log(Log.WARN, tag, message, null)
}
