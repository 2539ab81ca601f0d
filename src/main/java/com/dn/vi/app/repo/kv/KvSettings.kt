/*
 * Gives blocking typed access to a KvStore: each value is kept as text, so setters write
 * toString() and getters parse it back, returning def when the key holds nothing or its text does
 * not parse. The companion lazily creates a single shared instance over the app's store.
 */
package com.dn.vi.app.repo.kv

/**
 * [KvStore]'s data read and written in place (blocking the calling thread for the write), with
 * the store's other views.
 */
class KvSettings(private val store: KvStore) {

    fun getString(key: String): String? = store.entry(key)?.value

    fun putString(key: String, value: String) {
        store.write(key, value)
    }

    fun getLong(key: String, def: Long): Long = store.entry(key)?.value?.toLongOrNull() ?: def

    fun putLong(key: String, value: Long) {
        store.write(key, value.toString())
    }

    fun getInt(key: String, def: Int): Int = store.entry(key)?.value?.toIntOrNull() ?: def

    fun putInt(key: String, value: Int) {
        store.write(key, value.toString())
    }

    /**
     * The parse is strict: only the text "true" or "false" counts, so a stored "1" or "TRUE"
     * yields def.
     */
    fun getBoolean(key: String, def: Boolean): Boolean =
        store.entry(key)?.value?.toBooleanStrictOrNull() ?: def

    fun putBoolean(key: String, value: Boolean) {
        store.write(key, value.toString())
    }

    fun store(): KvStore = store
    fun rxStore(): KvStore = store
    fun cache(): KvStore = store
    fun editor(): KvStore = store
    fun dao(): KvStore = store
    fun suspendStore(): KvStore.Suspending = KvStore.Suspending(store)

    companion object {
        @JvmStatic
        @get:JvmName("shared")
        val instance: KvSettings by lazy { KvSettings(KvStore.store()) }

        @JvmStatic
        fun getInstance(): KvSettings = instance
    }
}
