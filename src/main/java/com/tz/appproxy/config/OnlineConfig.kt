/*
 * Holds the app's online configuration in a singleton, starting LiveData at a default
 * ConfigPayload and replacing it when a stored or freshly fetched payload arrives. update() first
 * checks whether a request is already running, then either reuses a recent store entry or calls
 * launchFetch. The fetch path builds and signs request parameters on a coroutine, then switches to
 * the main thread to start the Retrofit call, and writes a successful payload to the key-value
 * store before posting it. postConfig sets LiveData values directly, so every path reaches it on
 * the main thread.
 */
package com.tz.appproxy.config

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.cm.http.HttpClientFactory
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.KvStore
import com.google.gson.Gson
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.CacheMarker
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.config.bean.AnnotatedFieldNamingPolicy
import com.tz.gg.appproxy.config.intercept.DecryptingInterceptor
import com.tz.gg.appproxy.update.PreferenceStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 在线配置：拉取、缓存，并通过 LiveData 分发
 */
object OnlineConfig {
    /**
     * Running fetch: while set and not disposed, update(false) returns early; cleared by doFinally
     * or a forced update.
     */
    private var subscription: Disposable? = null
    /**
     * Only read when apiService is first built, so the Retrofit base URL is fixed from then on.
     */
    private var baseUrl: String = e.g.a.a.a.a.a.r5()
    /**
     * Sentinel payload: getCurrentConfig compares against it by identity, currentConfig falls back
     * to it, and fetchConfig posts it for an empty server payload with the matching status.
     */
    private val defaultConfig = ConfigPayload()
    /**
     * 45 minutes is 2,700,000 ms; because update() takes abs of the difference, an entry stamped
     * in the future is judged the same way.
     */
    private val cacheDuration by lazy {
        TimeUnit.MINUTES.toMillis(45)
    }

    val logger: Logger.Tagged
        get() = Logger.tagged(e.b.a.a.a.b.a(byteArrayOf(), 19))

    /**
     * Built on first use: the shared HTTP client plus DecryptingInterceptor, Gson with
     * AnnotatedFieldNamingPolicy, and an RxJava3 adapter that subscribes on Schedulers.io so calls
     * leave the caller's thread.
     */
    val apiService by lazy {
        val intercepts = HttpClientFactory.create(true, true).newBuilder()
        intercepts.addInterceptor(DecryptingInterceptor())
        val okHttpClient = intercepts.build()
        val gsonBuilder = Gson().newBuilder()
        gsonBuilder.setFieldNamingStrategy(AnnotatedFieldNamingPolicy())
        val gson = gsonBuilder.create()
        val t = Retrofit.Builder().baseUrl(HttpClientFactory.baseUrl(baseUrl))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient)
            .build()
        t.create(ConfigService::class.java)
    }
    private val _configLiveData = MutableLiveData(defaultConfig)
    val configLiveData: LiveData<ConfigPayload>
        get() = _configLiveData
    private val _lastUpdateTime = MutableLiveData<Long>()
    val lastUpdateTime: LiveData<Long>
        get() = _lastUpdateTime
    val currentConfig: ConfigPayload
        /**
         * Never null, because it falls back to defaultConfig.
         */
        @JvmName("currentConfigValue") @Synchronized get() = _configLiveData.value ?: defaultConfig

    /**
     * Null while the sentinel is still the value; the identity check means a fetched payload
     * counts as loaded even if it looks like the default.
     */
    fun getCurrentConfig(): ConfigPayload? = _configLiveData.value?.takeIf { it !== defaultConfig }

    fun getConfig(): ConfigPayload? = currentConfig
    val configMap: Map<String, String>?
        @Synchronized get() = _configLiveData.value?.params

    /**
     * Coroutines launched here are tied to no lifecycle and outlive their callers.
     */
    val ioDispatcher: CoroutineScope
        get() = GlobalScope

    fun isConfigEnabled(): Boolean {
        return currentConfig.hasAnyConfig()
    }

    /**
     * A missing map and a missing key both yield an empty string.
     */
    fun getConfigValue(key: String): String {
        return configMap?.get(key).orEmpty()
    }

    /**
     * Writes .value directly, which LiveData allows only on the main thread, and stamps
     * lastUpdateTime at the same moment.
     */
    @SuppressLint("NullSafeMutableLiveData")
    @Synchronized
    private fun postConfig(cfg: ConfigPayload) {
        _configLiveData.value = cfg
        _lastUpdateTime.value = System.currentTimeMillis()
    }

    fun observeConfigChanges() {
        logger.info(e.b.a.a.a.b.a(byteArrayOf(), 30))
        KvStore.instance().query(e.b.a.a.a.b.a(byteArrayOf(), 246))
            .subscribeBy(
                onError = { error ->
                    logger.error(error, e.b.a.a.a.b.a(byteArrayOf(), 80))
                },
                onComplete = {
                    logger.warn(e.b.a.a.a.b.a(byteArrayOf(), 237))
                }) { entry ->
                if (isConfigEnabled()) {
                    logger.warn(e.g.a.a.a.a.a.Z1())
                    return@subscribeBy
                }
                // Gson returns null for empty JSON, which the null check below covers.
                val cfg = Gson().fromJson(entry.value, ConfigPayload::class.java)
                if (cfg != null && cfg.hasAnyConfig()) {
                    // Both store-read paths call setFlag(true) before posting; fetched payloads
                    // are posted without it.
                    cfg.setFlag(true)
                    // The post runs later on the main thread, so the log line below runs before
                    // the value changes.
                    ioDispatcher.launch(Dispatchers.Main) {
                        postConfig(cfg)
                    }
                    logger.info(e.b.a.a.a.a.a(byteArrayOf(), 224))
                } else {
                    logger.warn(e.b.a.a.a.b.a(byteArrayOf(), 137))
                }
            }
    }

    /**
     * Example: update(false) during a fetch returns at once; update(true) disposes that fetch and
     * refetches, skipping the store. With nothing running, an entry 10 minutes old is posted if no
     * config is loaded, one 50 minutes old triggers a fetch, and a query error is swallowed
     * without fetching.
     */
    fun update(force: Boolean) {
        if (subscription?.isDisposed == false) {
            logger.info(e.g.a.a.a.a.a.s5())
            if (!force) return
        }

        if (force) {
            subscription?.dispose()
            subscription = null
        }

        if (force) launchFetch()
        else KvStore.instance().query(e.b.a.a.a.a.a(byteArrayOf(), 156))
            .subscribeBy(
                onError = { },
                onComplete = { launchFetch() }) { entry ->
                val diffTime = abs(entry.timestamp - System.currentTimeMillis())
                val cfg = if (diffTime < cacheDuration && !isConfigEnabled())
                    Gson().fromJson(entry.value, ConfigPayload::class.java)
                else null
                if (cfg != null && cfg.hasAnyConfig()) {
                    cfg.setFlag(true)
                    ioDispatcher.launch(Dispatchers.Main) {
                        postConfig(cfg)
                    }
                    logger.info(e.g.a.a.a.a.a.D8())
                } else launchFetch()
            }
    }

    /**
     * GlobalScope.launch with no dispatcher runs the signing work on Dispatchers.Default.
     */
    private fun launchFetch() {
        ioDispatcher.launch {
            reportDeviceParams()
        }
    }

    /**
     * The signed string is the only argument the service call receives; the consent flag picks one
     * of two values from PreferenceStore.isConsentGiven().
     */
    private suspend fun reportDeviceParams() {
        val ps = ParamSigner
        val reqPm = ps.buildExtendedParams()
        val ph = AppProxy.getHost()
        reqPm.add(Pair(e.b.a.a.a.a.a(byteArrayOf(), 9), ph.uid))
        reqPm.add(Pair(e.b.a.a.a.b.a(byteArrayOf(), 194), ph.token))
        reqPm.add(
            e.b.a.a.a.b.a(byteArrayOf(), 205) to
                if (PreferenceStore.isConsentGiven()) e.b.a.a.a.a.a(byteArrayOf(), 37)
                else e.b.a.a.a.a.a(byteArrayOf(), 103)
        )
        val sign = ps.sign(reqPm)
        // Starts the call on the main thread, so subscription is assigned on the same thread where
        // doFinally later clears it.
        withContext(Dispatchers.Main) {
            fetchConfig(sign)
        }
    }

    private fun fetchConfig(sign: String) {
        var updaterJob: Job? = null
        subscription = apiService.fetchAppConfig(sign).doOnSubscribe {
            EventDispatcher.trackEvent(e.b.a.a.a.b.a(byteArrayOf(), 129))
        }.map { resp ->
            if (resp.code != 200) {
                throw ApiResponseException(
                    "${e.g.a.a.a.a.a.o5()} ${resp.code}${e.b.a.a.a.b.a(byteArrayOf(), 66)}${resp.message}",
                    resp.code, resp.message.orEmpty()
                )
            }
            // Persists the status concurrently; the job is kept so the empty-payload branch can
            // join it before reading the status back.
            updaterJob = ioDispatcher.launch {
                logger.debug(e.b.a.a.a.b.a(byteArrayOf(), 30) + resp.status + ")")
                OnlinePersistence.setRespAt(0L)
                OnlinePersistence.setRespStatus(resp.status)
            }
            // A 200 reply with null data throws here and also ends in onError.
            resp.data!!
        }.doOnNext { cfg ->
            if (CacheMarker.isReady())
                logger.debug("${cfg.params}")
            KvStore.instance()
                .put(e.b.a.a.a.b.a(byteArrayOf(), 1), cfg).subscribeBy {
                    logger.info(e.b.a.a.a.b.a(byteArrayOf(), 117))
                }
        }.observeOn(AndroidSchedulers.mainThread())
            .doFinally { subscription = null }
            .subscribeBy(onError = { error ->
                _lastUpdateTime.value = System.currentTimeMillis()
                EventDispatcher.logEvent(
                    e.g.a.a.a.a.a.p5(), ErrorDescriber.describeError(error)
                )
                logger.error(error, e.g.a.a.a.a.a.u6())
            }) { cfg ->
                if (cfg == null || !cfg.hasAnyConfig()) {
                    _lastUpdateTime.value = System.currentTimeMillis()
                    ioDispatcher.launch {
                        updaterJob?.join()
                        val respStatus: String? = OnlinePersistence.getRespStatus()
                        logger.debug(e.b.a.a.a.a.a(byteArrayOf(), 136) + respStatus + ")")
                        if (respStatus != e.b.a.a.a.b.a(byteArrayOf(), 189)) {
                            EventDispatcher.logEvent(
                                e.b.a.a.a.b.a(byteArrayOf(), 129),
                                ErrorDescriber.singleEntry(e.b.a.a.a.a.a(byteArrayOf(), 146))
                            )
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            postConfig(defaultConfig)
                        }
                        EventDispatcher.logEvent(
                            e.b.a.a.a.a.a(byteArrayOf(), 244), ErrorDescriber.singleEntry(
                                e.b.a.a.a.b.a(byteArrayOf(), 202)
                            )
                        )
                    }
                } else {
                    // update time
                    ioDispatcher.launch { OnlinePersistence.setUpdateTime() }
                    // Already on the main thread after observeOn, so it posts directly.
                    postConfig(cfg)
                }
            }
    }

    init {
        e.b.a.a.a.b.a(byteArrayOf(), 181)
    }
}
