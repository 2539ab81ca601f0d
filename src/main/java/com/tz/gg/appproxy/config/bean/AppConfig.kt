/*
 * Gson model of app and news-ad settings in which the numeric options arrive as strings. The
 * read-only getters below turn them into numbers, each with its own fallback. sdkType is the only
 * mutable field, and the two isSdkType checks compare it with fixed values.
 */
package com.tz.gg.appproxy.config.bean

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.annotations.SerializedName

class AppConfig {
    companion object{
        // Decoded once at class load; the results are not used.
        init {
            StringDecoderB.decode(byteArrayOf(), 10)
            StringDecoderB.decode(byteArrayOf(), 147)
            StringDecoderB.decode(byteArrayOf(), 233)
        }
    }

    @SerializedName("sdkType")
    var sdkType: String = ""
    @SerializedName("appid")
    val appid: String = ""
    @SerializedName("code")
    val code: String = ""
    @SerializedName("appkey")
    val appkey: String = ""
    @SerializedName("list_msg")
    val listMsg: String = ""
    @ConfigKey("s1")
    val s1: String = ""
    @ConfigKey("t1")
    val t1: String = ""
    @SerializedName("video_back")
    val videoBack: String = ""
    @SerializedName("video_base")
    val videoBase: String = ""
    @SerializedName("related_msg")
    val relatedMsg: String = ""
    @SerializedName("useNewsAd")
    private val useNewsAd= StringDecoderA.decode(byteArrayOf(), 41)
    @SerializedName("newsFirstAd")
    private val newsFirstAdValue= StringDecoderB.decode(byteArrayOf(), 71)
    @SerializedName("newsAdInterval")
    private val newsAdIntervalValue=StringDecoderA.decode(byteArrayOf(), 126)
    @SerializedName("newsFont")
    private val newsFontValue= StringDecoderA.decode(byteArrayOf(), 235)

    /**
     * Any text that does not parse as an Int gives 3, so "5" yields 5 while "five" or "2.5" yield
     * 3.
     */
    val newsAdInterval: Int
        get() = ((this.newsAdIntervalValue.toIntOrNull()?:3))

    val newsFirstAd: Int
        get() = ((this.newsFirstAdValue.toIntOrNull() ?: 1))

    val newsFont: Int
        get() = ((this.newsFontValue.toIntOrNull() ?: 1))

    fun isSdkTypeOne() = sdkType == StringDecoderB.decode(byteArrayOf(), 72)

    fun isSdkTypeTwo() = sdkType == StringDecoderA.decode(byteArrayOf(), 131)

    /**
     * True only when the text parses to exactly 1, so "1" and "01" both count, while "2" or
     * unparseable text count as off.
     */
    fun isUseNewsAd() = (this.useNewsAd.toIntOrNull()
        ?: 0) == 1

    override fun toString(): String {
        return "${StringDecoderA.decode(byteArrayOf(), 90)}$sdkType${StringDecoderB.decode(byteArrayOf(), 228)}$appid${
            StringDecoderB.decode(
                byteArrayOf(),
                55
            )
        }$useNewsAd${StringDecoderB.decode(byteArrayOf(), 228)}$newsFirstAdValue${StringDecoderB.decode(byteArrayOf(), 28)}$newsAdIntervalValue${
            StringDecoderA.decode(byteArrayOf(), 52)
        }$newsFontValue]"
    }
}
