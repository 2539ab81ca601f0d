package com.dn.vi.app.cm.net

/** [com.dn.vi.app.cm.utils.NetworkUtils] under the name `cm.net.NetworkUtils`. */
typealias NetworkUtils = com.dn.vi.app.cm.utils.NetworkUtils
