package com.mc.cpyr.lib_common.utils

import com.vellafen.baselib.util.JsonUtil

/** The games' stored JSON, through [JsonUtil]: an empty or unreadable text reads as null. */
class GsonHelper private constructor() {
    fun <T> fromJson(json: String?, type: Class<T>): T? = JsonUtil.fromJson(json, type)

    fun toJson(value: Any?): String = JsonUtil.toJson(value)

    companion object {
        val instance: GsonHelper by lazy { GsonHelper() }
    }
}
