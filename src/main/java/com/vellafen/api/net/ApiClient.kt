package com.vellafen.api.net

import android.os.Build
import androidx.collection.ArrayMap
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.model.Callback
import com.vellafen.api.net.calladapter.CoroutineCallAdapterFactory
import com.vellafen.api.storage.ApiLogTag
import com.vellafen.api.storage.AppContextHolder
import com.dn.vi.app.cm.http.HttpClientFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 *网络API 客户端
 */
object ApiClient {

    private val dispatcherLazy = lazy {
        Dispatcher()
    }

    private val dispatcher: Dispatcher by dispatcherLazy

    init {
        ArrayMap<Proxy.Type, List<kotlin.String>>()
    }

    private class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): MutableList<Proxy> {
            return arrayOf(Proxy.NO_PROXY).toMutableList()
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }

    }

    /**
     * 进行创建okHttpClient
     */
    fun createClient(callback: Callback<OkHttpClient.Builder>?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(this.dispatcher)
        builder.proxySelector(NoProxySelector())
        //创建缓存
        builder.cache(
            Cache(
                File(
                    AppContextHolder.instance.context.cacheDir, StringDecoderA.decode(byteArrayOf(), 18)
                ), 10L * 1024 * 1024
            )
        )
        builder.addInterceptor(
            HeaderInterceptor(
                StringDecoderA.decode(byteArrayOf(), 88) + Build.VERSION.SDK_INT + ";"
            )
        )
        //添加超时处理
        builder.connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        //开启日志拦截
        val logging = HttpLoggingInterceptor(ClientLogger())
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)

        callback?.accept(builder)
        return builder.build()
    }

    /**
     * 构建
     */
    fun <Type> createService(
        baseUrl: String, tClass: Class<Type>, callback: Callback<OkHttpClient.Builder>? = null
    ): Type {
        val retrofit = buildRetrofit(baseUrl, createClient(callback))
        return retrofit.create(tClass)
    }

    /**
     * 构建
     */
    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder().client(client).baseUrl(HttpClientFactory.baseUrl(baseUrl))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create()).build()
    }

    private class ClientLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            ApiLogTag.info(StringDecoderB.decode(byteArrayOf(), 17), message)
        }
    }

    private class HeaderInterceptor(private val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            val request = if (this.headerValue.length > 0) {
                val builder = original.newBuilder().header(StringDecoderB.decode(byteArrayOf(), 238), headerValue)
                builder.method(original.method, original.body)
                builder.build()
            } else {
                original
            }

            return chain.proceed(request)
        }
    }

}
