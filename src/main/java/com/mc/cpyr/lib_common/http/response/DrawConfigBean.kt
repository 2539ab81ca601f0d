/*
 * Models a server response parsed by Gson: an error code and message wrap an optional SignInfo
 * payload, and both classes are Serializable. Every field is nullable, so missing JSON keys leave
 * null instead of failing the parse. Both toString overrides join decoded labels with field
 * values, and null fields print as "null".
 */
package com.mc.cpyr.lib_common.http.response

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class DrawConfigBean(
    @SerializedName("errmsg")
    val errmsg: String?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("data")
    val data: SignInfo?
) : Serializable {

    /**
     * Its properties are var, unlike the outer class, so they can be changed after parsing. The
     * data-class equals and hashCode still use the current values.
     */
    data class SignInfo(
        @SerializedName("timestamp")
        var timestamp: String?,
        @SerializedName("loginDays")
        var loginDays: Int?,

        @SerializedName("descriptionUrl")
        var descriptionUrl: String?,

        @SerializedName("withdrawActivity")
        var withdrawActivity: ArrayList<Any>?,
        @SerializedName("withdrawHistory")
        var withdrawHistory: ArrayList<Any>?,

        @SerializedName("sign")
        var sign: String?

    ) : Serializable {

        override fun toString(): String {
            return StringDecoderA.decryptString(byteArrayOf(), 49) + timestamp +
                StringDecoderB.decryptText(byteArrayOf(), 102) + loginDays +
                StringDecoderB.decryptText(byteArrayOf(), 53) + descriptionUrl +
                StringDecoderB.decryptText(byteArrayOf(), 197) + withdrawActivity +
                StringDecoderB.decryptText(byteArrayOf(), 212) + withdrawHistory +
                StringDecoderB.decryptText(byteArrayOf(), 40) + sign +
                StringDecoderB.decryptText(byteArrayOf(), 171)
        }
    }

    /**
     * data is appended through SignInfo.toString, so the outer text embeds the nested text, or
     * "null" when data is absent.
     */
    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(), 119) + errmsg +
            StringDecoderA.decryptString(byteArrayOf(), 98) + error +
            StringDecoderA.decryptString(byteArrayOf(), 220) + data +
            StringDecoderA.decryptString(byteArrayOf(), 113)
    }
}
