package com.vellafen.api.report.channel

/** The api's event channel; events go out through sendEvent (api.report.ext) to the app's dispatcher. */
object EventReporter
