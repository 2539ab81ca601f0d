package com.vellafen.api.biz.ad

/** The ad facade under the package AdInitializer imports. */
typealias AdManager = com.vellafen.api.ad.manager.AdManager
