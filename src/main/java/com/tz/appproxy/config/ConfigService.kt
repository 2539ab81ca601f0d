/*
 * Declares two Retrofit GET endpoints, each sending one string as the value query parameter and
 * returning an RxJava Observable of wrapped responses.
 */
package com.tz.appproxy.config

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigService {
    @GET("appCfg/v31")
    fun fetchAppConfig(@Query("value") data: String): Observable<ApiResponse<ConfigPayload>>

    @GET("/atActive/V1")
    fun fetchActive(@Query("value") data: String): Observable<ApiResponse<CounterState>>
}
