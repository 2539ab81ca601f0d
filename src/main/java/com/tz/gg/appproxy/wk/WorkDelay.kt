package com.tz.gg.appproxy.wk

/** The name lib_common's connectivity worker uses for the scheduler's delay helpers. */
typealias WorkDelay = WorkScheduler
