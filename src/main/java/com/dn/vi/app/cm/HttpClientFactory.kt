package com.dn.vi.app.cm

/** [com.dn.vi.app.cm.http.HttpClientFactory] under the name `cm.HttpClientFactory`. */
typealias HttpClientFactory = com.dn.vi.app.cm.http.HttpClientFactory
