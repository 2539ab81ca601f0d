package com.dn.vi.app.base.helper.data

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's in-memory store of shared values by key: launch parameters handed from page to page,
 * flags, and the components that pages look up. Lives as long as the process.
 */
object DataHolder {
    private val values = ConcurrentHashMap<String, Any>()

    @get:JvmName("instanceValue")
    val instance: DataHolder
        get() = this

    @JvmStatic
    fun getInstance(): DataHolder = this

    /** The holder itself, as the hub that components are found in. */
    @JvmStatic
    fun get(): DataHolder = this

    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun get(key: String): Any? = values[key]

    fun remove(key: String): Any? = values.remove(key)
}
