/*
 * Wraps one shared Gson: fromJson returns null instead of throwing for null, empty or unparsable
 * text.
 */
package com.vellafen.baselib.util

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun toJson(any: Any?): String = gson.toJson(any)
}
