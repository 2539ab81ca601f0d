/*
 * Converts between objects and JSON with a new Gson on each call. Any exception is printed and
 * turned into null, so a null result marks failure.
 */
package com.vellafen.api.storage

import com.google.gson.Gson

import java.lang.reflect.Type

object JsonUtils {
    fun <T> fromJson(jsonStr: String, type: Type): T? {
        try {
            val gson = Gson()
            return gson.fromJson<T>(jsonStr, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toJson(any: Any): String? {
        try {
            val gson = Gson()
            return gson.toJson(any)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
