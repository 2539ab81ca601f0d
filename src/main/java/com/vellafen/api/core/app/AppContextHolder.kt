package com.vellafen.api.core.app

/** The app's context holder under the name ProxyWorker imports. */
typealias AppContextHolder = com.dn.vi.app.base.app.AppContextHolder
