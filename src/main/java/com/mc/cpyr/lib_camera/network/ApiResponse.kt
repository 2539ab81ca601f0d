/*
 * Generic JSON envelope Gson fills: status code, optional message and typed payload.
 */
package com.mc.cpyr.lib_camera.network

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: T
)
