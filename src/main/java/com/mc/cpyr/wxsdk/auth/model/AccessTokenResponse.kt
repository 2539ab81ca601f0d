/*
 * Holds a JSON token-exchange response that also carries user profile fields, mapped by Gson
 * through the SerializedName keys, and inherits an error code and message from BaseResponse.
 * Equality, hashing and the text form are written by hand over the fourteen fields declared here,
 * so the inherited error fields take part in none of them.
 */
package com.mc.cpyr.wxsdk.auth.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and, except the two timestamps, nullable; expiresIn and scope are private
 * with no accessor here, so other code sees them only through equals, hashCode and toString.
 */
class AccessTokenResponse(
        @SerializedName("access_token")
        var accessToken: String? = "",
        @SerializedName("expires_in")
        private var expiresIn: Int? = 0,
        @SerializedName("refresh_token")
        var refreshToken: String? = "",
        @SerializedName("openid")
        var openId: String? = "",
        @SerializedName("scope")
        private var scope: String? = "",
        @SerializedName("unionid")
        var unionId: String? = "",
        @SerializedName("nickname")
        var nickname: String? = "",
        @SerializedName("sex")
        var sex: Int? = 1,
        @SerializedName("headimgurl")
        var headImgUrl: String? = "",
        @SerializedName("province")
        var province: String? = "",
        @SerializedName("city")
        var city: String? = "",
        @SerializedName("country")
        var country: String? = "",
        @SerializedName("createdTime")
        var createdTime: Long = 0,
        @SerializedName("updateTime")
        var updateTime: Long = 0
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is AccessTokenResponse) {
            // The == operator on nullable values treats two nulls as equal and a null against a
            // value as unequal, so unset fields still compare cleanly.
            this.accessToken == other.accessToken && this.expiresIn == other.expiresIn && this.refreshToken == other.refreshToken && this.openId == other.openId && this.scope == other.scope && this.unionId == other.unionId && this.nickname == other.nickname && this.sex == other.sex && this.headImgUrl == other.headImgUrl && this.province == other.province && this.city == other.city && this.country == other.country && this.createdTime == other.createdTime && this.updateTime == other.updateTime
        } else {
            false
        }
    }

    /**
     * Folds each field into the result with the 31 multiplier in declaration order, over the same
     * fields equals compares, so equal objects hash alike; a null field contributes 0 through
     * Kotlin's nullable hashCode, for example a null accessToken then an expiresIn of 0 leaves
     * result at 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + openId.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + unionId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + sex.hashCode()
        result = 31 * result + headImgUrl.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    /**
     * Joins decoder output with each field value in declaration order; a null field appears as the
     * text null through string concatenation.
     */
    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(), 133) + accessToken + StringDecoderB.decryptString(byteArrayOf(), 243) + expiresIn + StringDecoderB.decryptString(byteArrayOf(), 183) + refreshToken + StringDecoderB.decryptString(byteArrayOf(), 113) + openId + StringDecoderB.decryptString(byteArrayOf(), 127) + scope + StringDecoderB.decryptString(byteArrayOf(), 247) + unionId + StringDecoderB.decryptString(byteArrayOf(), 186) + nickname + StringDecoderB.decryptString(byteArrayOf(), 250) + sex + StringDecoderB.decryptString(byteArrayOf(), 58) + headImgUrl + StringDecoderA.decryptString(byteArrayOf(), 96) + province + StringDecoderA.decryptString(byteArrayOf(), 132) + city + StringDecoderA.decryptString(byteArrayOf(), 10) + country + StringDecoderB.decryptString(byteArrayOf(), 62) + createdTime + StringDecoderB.decryptString(byteArrayOf(), 211) + updateTime + StringDecoderA.decryptString(byteArrayOf(), 14)
    }
}
