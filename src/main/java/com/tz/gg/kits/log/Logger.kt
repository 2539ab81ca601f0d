package com.tz.gg.kits.log

/** The framework's logger under the kits name. */
typealias Logger = com.dn.vi.app.cm.log.Logger
