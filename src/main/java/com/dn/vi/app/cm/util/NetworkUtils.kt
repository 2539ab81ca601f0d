package com.dn.vi.app.cm.util

/** [com.dn.vi.app.cm.utils.NetworkUtils] under the names `cm.util.NetworkUtils` and `NetworkUtil`. */
typealias NetworkUtils = com.dn.vi.app.cm.utils.NetworkUtils
typealias NetworkUtil = com.dn.vi.app.cm.utils.NetworkUtils
