/*
 * Payload of fetchImgConfig, holding the entries under JSON key imgArr.
 */
package com.mc.cpyr.lib_camera.network

import com.google.gson.annotations.SerializedName

data class ImgList(
    @SerializedName("imgArr") val imgArr: List<ImgInfo>
)
