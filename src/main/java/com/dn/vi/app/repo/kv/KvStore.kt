package com.dn.vi.app.repo.kv

import android.content.Context
import android.content.SharedPreferences
import com.dn.vi.app.base.app.AppContextHolder
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest

/**
 * The framework's key-value store: each key holds a text value and the time it was written, kept
 * in one SharedPreferences file of the app, so values outlive the store object and the process.
 *
 * Its own members read and write as rxjava3 [Single]s / [Maybe]s, off the caller's thread once
 * subscribed on a scheduler. [KvSettings] is the same data read and written in place, [Suspending]
 * the same with suspend functions; the companion holds the shared store and in-place shortcuts.
 */
class KvStore(private val prefs: SharedPreferences) {

    constructor(context: Context) : this(
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    )

    /** The stored entry, or null when the key holds nothing. */
    internal fun entry(key: String): CacheEntry? {
        val value = prefs.getString(key, null) ?: return null
        return CacheEntry(key, value, prefs.getLong(key + TIME_SUFFIX, 0L))
    }

    internal fun write(key: String, value: Any): CacheEntry {
        val entry = CacheEntry(key, textOf(value), System.currentTimeMillis())
        prefs.edit()
            .putString(key, entry.value)
            .putLong(key + TIME_SUFFIX, entry.timestamp)
            .commit()
        return entry
    }

    internal fun remove(key: String): Boolean {
        val had = prefs.contains(key)
        prefs.edit().remove(key).remove(key + TIME_SUFFIX).commit()
        return had
    }

    /** The value of [key]; "" when nothing is stored. */
    fun get(key: String): Single<String> = Single.fromCallable { entry(key)?.value ?: "" }

    fun read(key: String): Single<String> = get(key)

    fun getString(key: String): Single<String> = get(key)

    /** The entry of [key]; empty when nothing is stored. */
    fun query(key: String): Maybe<CacheEntry> = Maybe.fromCallable { entry(key) }

    fun getEntry(key: String): Maybe<CacheEntry> = query(key)

    /** Stores [value]: text as it is, anything else as its JSON. */
    fun put(key: String, value: Any): Single<CacheEntry> = Single.fromCallable { write(key, value) }

    fun putString(key: String, value: String): Single<CacheEntry> = put(key, value)

    /** Removes [key]; true when it held a value. */
    fun delete(key: String): Single<Boolean> = Single.fromCallable { remove(key) }

    fun getLong(key: String, def: Long): Single<Long> =
        Single.fromCallable { entry(key)?.value?.toLongOrNull() ?: def }

    fun putLong(key: String, value: Long): Single<CacheEntry> = put(key, value.toString())

    fun getInt(key: String, def: Int): Single<Int> =
        Single.fromCallable { entry(key)?.value?.toIntOrNull() ?: def }

    fun putInt(key: String, value: Int): Single<CacheEntry> = put(key, value.toString())

    fun readInt(key: String): Single<Int> = getInt(key, 0)

    fun getIntAsync(key: String, def: Int = 0): Single<Int> = getInt(key, def)

    fun getLongAsync(key: String, def: Long = 0L): Single<Long> = getLong(key, def)

    fun getCount(key: String, def: Int): Single<Int> = getInt(key, def)

    fun setCount(key: String, count: Int): Single<CacheEntry> = putInt(key, count)

    /** This store. */
    fun current(): KvStore = this

    /** The same store with suspend functions. */
    class Suspending(private val store: KvStore) {
        suspend fun get(key: String): CacheEntry? = withContext(Dispatchers.IO) { store.entry(key) }

        suspend fun getString(key: String): String? = get(key)?.value

        suspend fun put(key: String, value: Any): CacheEntry =
            withContext(Dispatchers.IO) { store.write(key, value) }

        suspend fun putString(key: String, value: String): CacheEntry = put(key, value)
    }

    companion object {
        private const val FILE_NAME = "dn_kv_store"
        private const val TIME_SUFFIX = "#time"

        private val gson by lazy { Gson() }

        private fun textOf(value: Any): String = value as? String ?: gson.toJson(value)

        private val shared: KvStore by lazy { KvStore(AppContextHolder.getContext()) }

        /** The app's store, read and written in place. */
        @JvmStatic
        @get:JvmName("settings")
        val instance: KvSettings
            get() = KvSettings.instance

        @JvmStatic
        @get:JvmName("storeValue")
        val store: KvStore
            get() = shared

        @JvmStatic
        fun instance(): KvStore = shared

        @JvmStatic
        fun getInstance(): KvStore = shared

        @JvmStatic
        fun store(): KvStore = shared

        @JvmStatic
        fun rx(): KvStore = shared

        @JvmStatic
        fun shared(): KvStore = shared

        @JvmStatic
        fun defaultStore(): KvStore = shared

        @JvmStatic
        fun getStore(): Suspending = Suspending(shared)

        /** The entry of [key] in the app's store, or null. */
        @JvmStatic
        fun get(key: String): CacheEntry? = shared.entry(key)

        @JvmStatic
        fun put(key: String, value: Any): CacheEntry = shared.write(key, value)

        @JvmStatic
        fun putString(key: String, value: String) = KvSettings.instance.putString(key, value)

        @JvmStatic
        fun getBoolean(key: String, def: Boolean): Boolean = KvSettings.instance.getBoolean(key, def)

        @JvmStatic
        fun putBoolean(key: String, value: Boolean) = KvSettings.instance.putBoolean(key, value)

        @JvmStatic
        fun getLong(key: String, def: Long): Long = KvSettings.instance.getLong(key, def)

        @JvmStatic
        fun putLong(key: String, value: Long) = KvSettings.instance.putLong(key, value)

        @JvmStatic
        fun getInt(key: String, def: Int): Int = KvSettings.instance.getInt(key, def)

        @JvmStatic
        fun putInt(key: String, value: Int) = KvSettings.instance.putInt(key, value)

        /** A key made of [parts], joined by '_'. */
        @JvmStatic
        fun key(vararg parts: String): String = parts.joinToString("_")

        @JvmStatic
        fun buildKey(vararg parts: String): String = key(*parts)

        /** The MD5 of [text] as hex, a key of fixed length for any text (a URL, say). */
        @JvmStatic
        fun hashKey(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray())
                .joinToString("") { "%02x".format(it) }

        /** The value stored for [key] in the map named [map]; [key] itself when the map has none. */
        @JvmStatic
        fun getMapValue(map: String, key: String): String =
            shared.entry(buildKey(map, key))?.value?.takeIf { it.isNotEmpty() } ?: key
    }
}
