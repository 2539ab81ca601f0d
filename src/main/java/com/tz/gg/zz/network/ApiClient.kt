/*
 * Holds one process-wide ApiClient, created lazily through the companion. It exposes two Retrofit
 * services, each built on first access against its own decoded base URL. Both services share one
 * OkHttpClient, which is created only when the first service is built.
 */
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

    val appApi by lazy {
        Retrofit.Builder().apply {
            baseUrl(HttpClientFactory.baseUrl(
                StringDecoderB.decryptString(
                    byteArrayOf(),
                    21
                )
            ))
            client(createHttpClient())
        }.build().create(IpInfoService::class.java)
    }

    val trackingApi by lazy {
        Retrofit.Builder().apply {
            baseUrl(HttpClientFactory.baseUrl(
                StringDecoderA.decryptString(
                    byteArrayOf(),
                    54
                )
            ))
            client(createHttpClient())
        }.build().create(com.tz.gg.zz.data.network.api.DailyWeatherService::class.java)
    }

    /**
     * Returns the lazily built shared client, so appApi and trackingApi reuse one OkHttpClient and
     * its connection pool instead of creating separate clients.
     */
    private fun createHttpClient(): OkHttpClient = okHttpClient

    companion object {
        private val instanceLazy: Lazy<ApiClient> = lazy { ApiClient() }

        val instance: ApiClient get() = instanceLazy.value
    }
}
