/*
 * Gson model for one entry in WallList; like ImgInfo, but it has preUrl and fileType instead of
 * modelUrl, and every value is a String.
 */
package com.mc.cpyr.lib_camera.network

import com.google.gson.annotations.SerializedName

data class WallImgInfo(
    @SerializedName("imgSort") val imgSort: String,
    @SerializedName("typeSort") val typeSort: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String,
    @SerializedName("preUrl") val preUrl: String,
    @SerializedName("fileType") val fileType: String,
    @SerializedName("imgUseCount") val imgUseCount: String,
    @SerializedName("imgLikeCount") val imgLikeCount: String
)
