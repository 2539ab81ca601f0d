/*
 * Retrofit endpoint that fetches hotspot search words as one RxJava Single.
 */
package com.vellafen.module.dazibao.ui.search.data

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface HotSearchApi {
    @GET("mobile_v2/buzz/hotspot")
    fun fetchHotSearch(): Single<ApiResponse<HotWordsData>>
}
