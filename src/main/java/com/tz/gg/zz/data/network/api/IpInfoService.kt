/*
 * Declares a Retrofit suspend GET of v3/ip, passing key as a query and returning the raw body.
 */
package com.tz.gg.zz.data.network.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

interface IpInfoService {
    @GET("v3/ip")
    suspend fun fetchIp(@Query("key") key: String): ResponseBody
}
