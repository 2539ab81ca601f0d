package com.dn.vi.app.cm.net

/** [com.dn.vi.app.cm.http.HttpClientFactory] under the name `cm.net.HttpClientFactory`. */
typealias HttpClientFactory = com.dn.vi.app.cm.http.HttpClientFactory
