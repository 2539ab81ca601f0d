/*
 * One config entry; short JSON keys map to type, name, weight and value.
 */
package com.mc.cpyr.appinclude.a

import com.google.gson.annotations.SerializedName

data class ConfigItem(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val weight: Int = 0,
    @SerializedName("v") val value: Int = 0
)
