package com.dn.vi.app.cm.flag

import com.dn.vi.app.repo.kv.KvSettings

/**
 * The app's skip flag, kept in the key-value store: a non-blank flag marks this install as one
 * whose extra scheduling and filters are skipped, and names its log partition.
 */
object SkipFlagStore {

    private const val KEY = "skip_flag"

    val instance: SkipFlagStore
        get() = this

    /** The key the flag is kept under. */
    fun getSkipKey(): String = KEY

    /** The stored flag, or null. */
    @JvmStatic
    fun load(): String? = KvSettings.instance.getString(KEY)

    @JvmStatic
    fun readFlag(): String? = load()

    /** [flag] trimmed; null when it is blank. */
    @JvmStatic
    fun normalize(flag: String?): String? = flag?.trim()?.takeIf { it.isNotEmpty() }

    /** Whether [flag] is set. */
    @JvmStatic
    fun normalizeFlag(flag: String?): Boolean = normalize(flag) != null

    /** Whether the flag under [key] is set. */
    fun isSkipped(key: String): Boolean = normalizeFlag(KvSettings.instance.getString(key))
}
