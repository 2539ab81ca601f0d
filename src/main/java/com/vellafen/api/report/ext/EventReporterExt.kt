package com.vellafen.api.report.ext

import com.tz.gg.appproxy.EventDispatcher
import com.vellafen.api.report.channel.EventReporter

/** Reports [event] with one value. */
fun EventReporter.sendEvent(event: String, value: String) =
    EventDispatcher.onEventWithParams(event, mapOf(event to value))
