package com.dn.vi.app.repo.kv.store

/** [com.dn.vi.app.repo.kv.KvStore] under the names `kv.store.KvStore` and `KvEditor`. */
typealias KvStore = com.dn.vi.app.repo.kv.KvStore
typealias KvEditor = com.dn.vi.app.repo.kv.KvStore
