package com.dn.vi.app.cm.log

/** Other names of [Logger]. */
typealias LogConfig = Logger
typealias LogSettings = Logger
typealias DebugFlags = Logger
typealias LogHelper = Logger
