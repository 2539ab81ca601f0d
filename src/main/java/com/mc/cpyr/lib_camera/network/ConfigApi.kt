/*
 * Retrofit suspend endpoints that fetch wall and image configuration, each sending value as a
 * query parameter.
 */
package com.mc.cpyr.lib_camera.network

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    @GET("wallCfg/v1")
    suspend fun fetchWallConfig(@Query("value") value: String): ApiResponse<WallList>

    @GET("imgCfg/v1")
    suspend fun fetchImgConfig(@Query("value") value: String): ApiResponse<ImgList>
}
