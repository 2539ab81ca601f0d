/*
 * Adapts the shared key-value store to the Store interface and blocks the calling thread on each
 * read and write. Writes fail silently, while reads turn any failure into NoSuchElementException.
 */
package com.tz.gg.databinding

import app.strings.StringDecoderA
import com.dn.vi.app.repo.kv.store.KvEditor
import com.dn.vi.app.repo.kv.store.KvStore
import java.util.NoSuchElementException

class KvSettingStore : Store {

    private val store: KvEditor by lazy { KvStore.shared() }

    override fun put(key: String, value: String) {
        try {
            openStore().put(key, value).blockingGet()
        } catch (e: Exception) {
        }

    }

    override fun get(key: String): String {
        try {
            return openStore().get(key).blockingGet()
        } catch (e: Exception) {
            // Any error from the lookup, including a missing key, surfaces as this one exception
            // type with the key appended.
            throw NoSuchElementException(StringDecoderA.decryptString(byteArrayOf(), 116) + key)
        }

    }

    private fun openStore(): KvEditor {
        return store
    }
}
