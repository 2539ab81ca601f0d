package com.vellafen.api.log

import android.util.Log

/** The api's log sink: the router's messages go to the Android log. */
class AndroidLogger : Logger {
    override fun log(logLevel: Int, tag: String, msg: String, tr: Throwable?) {
        Log.println(logLevel, tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))
    }
}
