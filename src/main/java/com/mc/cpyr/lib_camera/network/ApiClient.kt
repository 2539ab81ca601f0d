/*
 * Keeps one ApiClient per process, whose construction initializes TxApiClient. It lazily builds a
 * single Retrofit with Gson conversion and io-scheduled RxJava3 adapters, and createConfigApi
 * makes ConfigApi services from it.
 */
package com.mc.cpyr.lib_camera.network

import app.strings.StringDecoderB
import com.dn.vi.app.cm.HttpClientFactory
import com.mc.cpyr.txapi.TxApiClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        /**
         * The synchronized lazy makes concurrent first callers share one ApiClient, so TxApiClient
         * initialization runs once.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
        val instance: ApiClient
            get() = instanceLazy.value
    }

    private val retrofitLazy = lazy {
        val okHttpClient = HttpClientFactory.createClient(true, false)
        Retrofit.Builder()
            .baseUrl(HttpClientFactory.baseUrl(StringDecoderB.decryptString(ByteArray(0), 186)))
            .client(okHttpClient)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun createConfigApi(): ConfigApi = retrofit.create(ConfigApi::class.java)

    private val retrofit: Retrofit
        get() = retrofitLazy.value

    init {
        TxApiClient.getInstance().initialize()
    }
}
