package com.tz.appproxy.config

import io.reactivex.rxjava3.core.l_2
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigService {
    @GET("appCfg/v31")
    fun fetchAppConfig(@Query("value") data: String): l_2<ApiResponse<ConfigPayload>>

    @GET("/atActive/V1")
    fun fetchActive(@Query("value") data: String): l_2<ApiResponse<CounterState>>
}
