/*
 * Fetches the image and wallpaper configuration from the network. Each call builds the base
 * parameters, signs them and passes the result to the config API, returning only the response's
 * data.
 */
package com.mc.cpyr.lib_camera.repository

import com.mc.cpyr.lib_camera.network.ApiClient
import com.mc.cpyr.lib_camera.network.ImgList
import com.mc.cpyr.lib_camera.network.WallList
import com.tz.appproxy.config.ParamSigner

class ImageNetDataRepository {
    /**
     * The service is created on first use, then shared by both fetches.
     */
    private val service by lazy { ApiClient.instance.createConfigApi() }

    suspend fun getImageDataFromNet(): ImgList {
        val params = ParamSigner.buildBaseParams()
        val s = ParamSigner.sign(params)
        return service.fetchImgConfig(s).data
    }
    suspend fun getWallpaperDataFromNet(): WallList {
        val params = ParamSigner.buildBaseParams()
        val s = ParamSigner.sign(params)
        return service.fetchWallConfig(s).data
    }


}
