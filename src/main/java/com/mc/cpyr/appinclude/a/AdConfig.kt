/*
 * Holds the Gson-mapped config: start settings for open and closed states plus entries, parsed by
 * fromJson.
 */
package com.mc.cpyr.appinclude.a

import com.google.gson.annotations.SerializedName
import com.vellafen.baselib.util.JsonUtil

data class AdConfig(
    @SerializedName("aos") val appOpenSetting: Int = 0,
    @SerializedName("acs") val appCloseSetting: Int = 0,
    @SerializedName("data") val items: List<ConfigItem>? = null
) {
    companion object {
        /**
         * Callers must handle a null result.
         */
        fun fromJson(json: String): AdConfig? {
            return JsonUtil.fromJson(json, AdConfig::class.java)
        }
    }
}
