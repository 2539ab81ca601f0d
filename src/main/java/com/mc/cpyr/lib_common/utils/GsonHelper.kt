package com.mc.cpyr.lib_common.utils

import com.google.gson.Gson

/** One Gson for the games' stored JSON; an empty or unreadable text reads as null. */
class GsonHelper private constructor() {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, type) }.getOrNull()

    fun toJson(value: Any?): String = gson.toJson(value)

    companion object {
        val instance: GsonHelper by lazy { GsonHelper() }
    }
}
