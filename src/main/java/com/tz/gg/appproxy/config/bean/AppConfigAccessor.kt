/*
 * Read-only view over an AppConfig that returns every string setting through an elvis fallback to
 * "". The declared types are non-null, but reflective deserialization can still store null there,
 * and the fallback keeps callers and toString from seeing it.
 */
package com.tz.gg.appproxy.config.bean

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class AppConfigAccessor(private val config: AppConfig) {
    val s1: String
        get() = config.s1 ?: ""
    val listMsg: String
        get() = config.listMsg ?: ""
    val t1: String
        get() = config.t1 ?: ""
    val relatedMsg: String
        get() = config.relatedMsg?:""

    val videoBack: String
        get() = config.videoBack ?: ""

    val videoBase: String
         get() = config.videoBase ?: ""

    fun getAppid(): String {
        return config.appid ?: ""
    }

    fun getCode(): String {
        return config.code ?: ""
    }

    fun getAppkey(): String {
        return config.appkey ?: ""
    }

    /**
     * Builds a one-line summary by plain concatenation, so a null config field appears as empty
     * text rather than "null".
     */
    override fun toString(): String {
        return StringDecoderB.decode(byteArrayOf(), 13) + getAppid() + StringDecoderB.decode(byteArrayOf(), 78) + getCode() +(StringDecoderB.decode(
            byteArrayOf(),21) + getAppkey()) + StringDecoderA.decode(
            byteArrayOf(),
            125
        )  + listMsg + "," +(StringDecoderA.decode(byteArrayOf(), 38) + s1) +StringDecoderB.decode(
            byteArrayOf(),
            14
        )  + t1 + "," + StringDecoderA.decode(byteArrayOf(), 247) +  videoBack + StringDecoderB.decode(
            byteArrayOf(),
            175
        ) + videoBase + StringDecoderB.decode(byteArrayOf(), 80)+ relatedMsg + ")"
    }
}
