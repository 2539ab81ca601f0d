package com.dn.vi.app.repo.kv

/** Other names of the store's views. */
typealias KvCache = KvSettings
typealias PrefStore = KvStore
