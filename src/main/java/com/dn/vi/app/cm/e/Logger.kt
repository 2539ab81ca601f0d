package com.dn.vi.app.cm.e

/** [com.dn.vi.app.cm.log.Logger] under the name `cm.e.Logger`. */
typealias Logger = com.dn.vi.app.cm.log.Logger
