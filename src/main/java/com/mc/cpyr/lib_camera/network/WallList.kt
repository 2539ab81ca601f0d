/*
 * Payload of fetchWallConfig; the JSON key imgArr maps to the Kotlin name images.
 */
package com.mc.cpyr.lib_camera.network

import com.google.gson.annotations.SerializedName

data class WallList(
    @SerializedName("imgArr") val images: List<WallImgInfo>
)
