/*
 * Declares a Retrofit suspend GET of cy/daily/v4 with x and y queries, returning the raw body.
 */
package com.tz.gg.zz.data.network.api

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

interface DailyWeatherService {
    @GET("cy/daily/v4")
    suspend fun fetchDaily(@Query("x") x: String, @Query("y") y: String): ResponseBody
}
