/*
 * Gson envelope for a JSON reply, typed by what its result holds. Metadata fields are read into
 * private properties that nothing outside the class reads. Only result is exposed, and it is
 * read-only from outside. Fields missing from the JSON keep their initial defaults, so result
 * stays null when absent.
 */
package com.tz.gg.zz.data.network.model

import com.google.gson.annotations.SerializedName

open class ApiResponse<T> {
    @SerializedName("status")
    private var status: String = ""

    @SerializedName("api_version")
    private var apiVersion: String = ""

    @SerializedName("api_status")
    private var apiStatus: String = ""

    @SerializedName("lang")
    private var lang: String = ""

    @SerializedName("unit")
    private var unit: String = ""

    @SerializedName("")
    private var unkeyedCode: Int = 0

    @SerializedName("timezone")
    private var timezone: String = ""

    @SerializedName("server_time")
    private var serverTime: Long = 0L

    @SerializedName("location")
    private var location = floatArrayOf(0f, 0f)

    @SerializedName("result")
    var result: T? = null
        private set
}
