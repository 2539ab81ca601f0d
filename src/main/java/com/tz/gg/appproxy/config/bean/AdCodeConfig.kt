/*
 * Gson model holding ad slot and SDK app identifiers as private strings; each field keeps its
 * empty-string initializer when the JSON omits its key.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName

class AdCodeConfig {
    @SerializedName("interstitialCodeId")
    private val interstitialCodeId:String = ""
    @SerializedName("preAdCodeId")
    private val preAdCodeId:String = ""
    @SerializedName("excitingAdCodeId")
    private val excitingAdCodeId:String = ""
    @SerializedName("bannerCodeId")
    private val bannerCodeId:String = ""
    @SerializedName("minAdCodeId")
    private val minAdCodeId:String = ""
    @SerializedName("sdkAppid")
    private val sdkAppid:String = ""
}
