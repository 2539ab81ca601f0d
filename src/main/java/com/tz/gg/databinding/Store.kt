/*
 * Declares a string key-value store whose put may throw IOException.
 */
package com.tz.gg.databinding

import java.io.IOException

interface Store {

    @Throws(IOException::class)
    fun put(key: String, value: String)

    fun get(key: String): String?
}
