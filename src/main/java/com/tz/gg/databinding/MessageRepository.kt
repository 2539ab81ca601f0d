/*
 * Fetches news channels and items from the message API and keeps a queue of prefetched item
 * batches, mirrored to a disk key-value store. The Retrofit service is built lazily on first
 * request. Each fetch reads its parameters from AppProxy and maps the response to a plain list,
 * calling refresh on every item. prefetch appends batches to messageCache and saves them, and init
 * seeds messageCache from disk the first time the object is touched.
 */
package com.tz.gg.databinding

import android.annotation.SuppressLint
import android.util.Log
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.cache.TimedCache
import com.dn.vi.app.cm.http.HttpClientFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.CacheMarker
import com.tz.gg.lock.ConfigStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.LinkedList
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * 消息仓储层，统一管理消息数据的获取、缓存、持久化
 */
object MessageRepository {

    /**
     * 消息数据源
     */
    interface MessageSource {
        fun loadPage(pn: Int, ps: Int): Observable<List<NewsItem>>
        fun fetchTabList(): Observable<List<NewsChannel>>
    }
    /**
     * Single key under which saveList writes a batch as JSON and loadFromDisk reads it back.
     */
    private val cacheKey: String = e.g.a.a.a.a.a.R4()
    private val kvStore: Store by lazy { DefaultDiskKvFactory(AppContextHolder.get()).create() }
    /**
     * Holds batches, not items. It is changed only inside blocks synchronized on itself, because
     * init and prefetch callbacks run on io threads.
     */
    private val messageCache = LinkedList<List<NewsItem>>()
    private val apiService: ApiService by lazy {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        //设置超时时间（10 秒）
        builder.connectTimeout(10, TimeUnit.SECONDS)
        //设置超时时间（10 秒）
        builder.readTimeout(10, TimeUnit.SECONDS)

        // Body logging is added only when CacheMarker reports ready, and a line is written only if
        // its tag is loggable at DEBUG.
        if (CacheMarker.isReady()) {
            //设置拦截器
            val logInterceptor = HttpLoggingInterceptor { message ->
                if (Log.isLoggable(e.b.a.a.a.a.a(byteArrayOf(), 10), Log.DEBUG)) {
                    Log.d(e.b.a.a.a.a.a(byteArrayOf(), 222), message)
                }
            }
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logInterceptor)
        }

        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        retrofitBuilder.baseUrl(HttpClientFactory.baseUrl(e.g.a.a.a.a.a.t7()))
        // Calls made through this adapter subscribe on the io scheduler, so callers need no
        // subscribeOn.
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.client(builder.build())
        retrofitBuilder.build().create(ApiService::class.java)
    }
    /**
     * Tab lists stay valid for 10 minutes, that is 600000 ms.
     */
    private val tabCache = TimedCache<List<NewsChannel>>(TimeUnit.MINUTES.toMillis(10))

    /**
     * 从网络获取消息
     */
    fun fetchMessages(): Observable<List<NewsItem>> = AppProxy.run {
        val pid = getCountry().toString()
        val cha = appVersion
        val ch2 = getRegion()
        // Arguments bind by position: country to lsn, appVersion to appVer, the build id to pid,
        // the sdk key to cha and the region to appid.
        apiService.getFeedMessages(
            pid, cha,
            getAppVer(), getDeviceId(),
            ch2
        ).map { m ->
            m.data?.body?.apply {
                // A null data or body gives an empty list instead of an error.
                forEach(NewsItem::refresh)
            } ?: listOf()
        }
    }

    fun fetchTabs(): Observable<List<NewsChannel>> {
        val lsn = AppProxy.getCountry()
        val cha = AppProxy.appVersion
        val ch2 = AppProxy.getRegion()
        // A live cached list is emitted at once without a network call.
        val cached = tabCache.get()
        cached?.let { return Observable.just(it) }
        val appVer = getAppVer()
        val pid = getDeviceId()
        val call = apiService.getTabs(
            lsn,
            cha,
            appVer,
            pid,
            ch2
        )
        return call.map { it.data ?: listOf() }
    }

    fun fetchMessagesByType(type: String): Observable<List<NewsItem>> {
        val pid = AppProxy.getCountry()
        val cha = AppProxy.appVersion
        val ch2 = AppProxy.getRegion()
        val appVer = getAppVer()
        val pn = getDeviceId()
        // The type goes to ctype, and the other values follow the same positional order as in
        // fetchMessages.
        val call = apiService.getMessagesByType(
            pid,
            cha,
            type,
            appVer,
            pn,
            ch2
        )
        return call.map {
            it.data?.body?.apply {
                forEach(NewsItem::refresh)
            } ?: listOf()
        }
    }

    fun getDeviceId(): String {
        // Falls back to an empty string when AppProxy has no sdk key.
        return AppProxy.sdkKey ?: ""
    }

    fun getAppVer(): String {
        return AppProxy.buildId
    }

    /**
     * 将消息列表异步持久化到磁盘
     */
    private fun saveList(list: List<NewsItem>) {
        // Empty batches return at once, so nothing is written or logged for them.
        if (list.isEmpty()) return
        // Serialization and the write run on the io scheduler. onNext carries the batch size for
        // the log, and any exception becomes onError, which is logged with its message.
        Observable.create<Int> { emitter ->
            try {
                val jsonValue = Gson().toJson(list)
                kvStore.put(cacheKey, jsonValue)
                if (!emitter.isDisposed) {
                    emitter.onNext(list.size)
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .subscribeBy(onError = { err ->
                ConfigStore.openPrimary().log("${e.g.a.a.a.a.a.e9()} ${err.message}")
            }, onNext = {
                ConfigStore.openPrimary().log("${e.g.a.a.a.a.a.e9()}${e.b.a.a.a.b.a(byteArrayOf(), 225)}$it]")
            })
    }

    /**
     * 维持一定量的消息缓存 1~5 个消息数组
     */
    @SuppressLint("CheckResult")
    fun prefetch() {
        // With 5 or more batches already queued, no request is made.
        if (synchronized(messageCache) { messageCache.size } >= 5) return
        // Network errors are ignored, so a failed prefetch leaves the queue unchanged.
        fetchMessages().subscribeBy(onError = { /*ignore*/ }, onNext = {
            if (it.isNotEmpty()) {
                // Only non-empty batches are queued, and each is handed to saveList while the lock
                // is held.
                synchronized(messageCache) {
                    messageCache.add(it)
                    saveList(it)
                }
            }
        })
    }

    /**
     * 从本地磁盘加载所有缓存的消息列表
     */
    fun loadFromDisk(): Observable<List<NewsItem>> = Observable.create<List<NewsItem>> { emitter ->
        try {
            val jsonValue = kvStore.get(cacheKey)
            // A null or empty stored value ends the stream with NoSuchElementException.
            if (jsonValue.isNullOrEmpty()) {
                if (!emitter.isDisposed) emitter.onError(NoSuchElementException("$cacheKey${e.b.a.a.a.b.a(byteArrayOf(), 209)}"))
                return@create
            }
            // A null Gson result becomes an empty list.
            val items = Gson().fromJson<List<NewsItem>>(jsonValue, TypeToken.getParameterized(List::class.java, NewsItem::class.java).type)?.apply {
                forEach(NewsItem::refresh)
            } ?: emptyList()
            if (!emitter.isDisposed) {
                emitter.onNext(items)
                emitter.onComplete()
                ConfigStore.openPrimary().log("${e.g.a.a.a.a.a.l6()}${e.b.a.a.a.b.a(byteArrayOf(), 235)}${items.size}]")
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }.subscribeOn(Schedulers.io())

    /**
     * Runs once, on first access to the object, and loads asynchronously, so messageCache may
     * still be empty right after that access. A missing batch is logged as an error, and an empty
     * one is skipped.
     */
    init {
        AtomicReference<Any?>()
        loadFromDisk().subscribeBy(onError = { err ->
            ConfigStore.openPrimary().log("${e.g.a.a.a.a.a.e6()}${e.b.a.a.a.a.a(byteArrayOf(), 213)}${err.message}]")
        }, onNext = { items ->
            if (items.isNotEmpty()) {
                ConfigStore.openPrimary().log("${e.g.a.a.a.a.a.e6()}${e.b.a.a.a.b.a(byteArrayOf(), 37)}${items.size}]")
                run {
                    val cache = messageCache
                    synchronized(cache) {
                        cache.add(items)
                    }
                }
            }
        })
    }
}
