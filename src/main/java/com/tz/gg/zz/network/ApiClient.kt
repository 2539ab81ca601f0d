package com.tz.gg.zz.network

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.http.HttpClientFactory
import com.tz.gg.zz.data.network.api.IpInfoService
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ApiClient {

    private val okHttpClient by lazy {
        HttpClientFactory.createClient(true, false)
    }

    private val appApi by lazy {
        Retrofit.Builder().apply {
            baseUrl(
                StringDecoderB.decryptString(
                    byteArrayOf(),
                    21
                )
            )
            client(createHttpClient())
        }.build().create(IpInfoService::class.java)
    }

    private val trackingApi by lazy {
        Retrofit.Builder().apply {
            baseUrl(
                StringDecoderA.decryptString(
                    byteArrayOf(),
                    54
                )
            )
            client(createHttpClient())
        }.build().create(com.tz.gg.zz.data.network.api.DailyWeatherService::class.java)
    }

    private fun createHttpClient(): OkHttpClient = okHttpClient

    fun getAppApi(): IpInfoService = appApi

    fun getTrackingApi(): com.tz.gg.zz.data.network.api.DailyWeatherService = trackingApi

    companion object {
        private val instanceLazy: Lazy<ApiClient> = lazy { ApiClient() }

        fun getInstance(): ApiClient = instanceLazy.value
    }
}
