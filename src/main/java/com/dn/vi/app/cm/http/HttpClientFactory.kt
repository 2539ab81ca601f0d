package com.dn.vi.app.cm.http

import android.content.Context
import com.dn.vi.app.cm.log.Logger
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Makes the app's OkHttp clients and Retrofit APIs.
 *
 * Base URL: when the Java system property `app.base.url` (else the environment variable
 * `APP_BASE_URL`) is set, it replaces the base URL the caller passes; see [baseUrl].
 */
object HttpClientFactory {

    const val BASE_URL_PROPERTY = "app.base.url"
    const val BASE_URL_ENV = "APP_BASE_URL"

    private const val CACHE_SIZE = 10L * 1024 * 1024

    /** A hook of the client factory. */
    interface Callback

    @Volatile
    private var cacheDir: File? = null

    private var httpCache: Pair<File, Cache>? = null

    @Synchronized
    private fun sharedCache(dir: File): Cache {
        httpCache?.let { if (it.first == dir) return it.second }
        return Cache(dir, CACHE_SIZE).also { httpCache = dir to it }
    }

    /** Whether clients that ask for a cache get one (once [init] gave a directory). */
    @JvmStatic
    @Volatile
    var cacheEnabled: Boolean = false

    /** Gives the factory the app's cache directory. */
    @JvmStatic
    fun init(context: Context) {
        cacheDir = File(context.cacheDir, "http")
    }

    /** The base URL to use for [url]: the setting when it is set, else [url]. */
    @JvmStatic
    fun baseUrl(url: String): String {
        val setting = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(BASE_URL_ENV)?.takeIf { it.isNotBlank() }
            ?: return url
        return if (setting.endsWith("/")) setting else "$setting/"
    }

    /** A client; [cache]: an HTTP cache in the app's cache dir, [log]: requests logged. */
    @JvmStatic
    fun createClient(cache: Boolean, log: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        val dir = cacheDir
        if (cache && cacheEnabled && dir != null) {
            builder.cache(sharedCache(dir))
        }
        if (log) {
            val printer = Logger.tag("http")
            builder.addInterceptor(
                HttpLoggingInterceptor { printer.debug(it) }.setLevel(HttpLoggingInterceptor.Level.BASIC)
            )
        }
        return builder.build()
    }

    @JvmStatic
    fun create(cache: Boolean, log: Boolean): OkHttpClient = createClient(cache, log)

    /** A Retrofit [api] at [baseUrl] (see [HttpClientFactory.baseUrl]), Gson bodies, rxjava3 calls. */
    @JvmStatic
    fun <T> createApi(api: Class<T>, baseUrl: String, cache: Boolean, log: Boolean): T =
        Retrofit.Builder()
            .baseUrl(baseUrl(baseUrl))
            .client(createClient(cache, log))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(api)
}
