package com.dn.vi.app.cm.util

/** [com.dn.vi.app.cm.flag.SkipFlagStore] under the name `cm.util.SkipFlagStore`. */
typealias SkipFlagStore = com.dn.vi.app.cm.flag.SkipFlagStore
