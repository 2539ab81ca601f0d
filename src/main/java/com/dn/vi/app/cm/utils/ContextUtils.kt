package com.dn.vi.app.cm.utils

/** [com.dn.vi.app.cm.util.ContextUtils] under the name `cm.utils.ContextUtils`. */
typealias ContextUtils = com.dn.vi.app.cm.util.ContextUtils
