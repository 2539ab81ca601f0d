package com.vellafen.api.util

/** The app's context holder under the name the api's callers import. */
typealias AppContextHolder = com.dn.vi.app.base.app.AppContextHolder
