/*
 * Gson-mapped response envelope that pairs a private errno code with a generic data payload, which
 * may be null.
 */
package com.tz.gg.databinding

import com.google.gson.annotations.SerializedName

/**
 * API响应包装类（普通格式）
 * 适用于服务端返回的格式：
 * {
 *   "errno": ...,
 *   "data": ...
 * }
 */
open class ApiResponse<T> {
    @SerializedName("errno")
    private val errorCode: Int = -1
    @SerializedName("data")
    val data: T? = null
}
