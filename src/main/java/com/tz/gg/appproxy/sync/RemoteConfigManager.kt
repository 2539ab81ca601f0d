/*
 * Keeps one CounterState in a LiveData and fills it either from a cached key-value entry younger
 * than five hours or from a signed network request. refresh starts restoreFromCache, which either
 * parses the cached JSON or falls through to loadConfig. loadConfig builds the signed parameters,
 * fetches the response, checks it with ConfigResponseMapper, then persists the result and passes
 * it to saveConfig. saveConfig and the config getter are synchronized on this object. Results are
 * delivered on the main thread, which LiveData.setValue requires.
 */
package com.tz.gg.appproxy.sync

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.identity.IdentityProvider
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.text.Messages
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.repo.kv.CacheEntry
import com.dn.vi.app.repo.kv.KvStore
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.ApiResponse
import com.tz.appproxy.config.ApiResponseException
import com.tz.appproxy.config.CounterState
import com.tz.appproxy.config.OnlineConfig
import com.tz.appproxy.config.ParamSigner
import com.tz.gg.appproxy.update.PreferenceStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import lib.json.JsonUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object RemoteConfigManager {

    /**
     * hasConfig compares by identity against this sentinel, so an equal but distinct CounterState
     * still counts as loaded.
     */
    private val EMPTY_CONFIG = CounterState()
    private val configLiveData = MutableLiveData(EMPTY_CONFIG)

    init {
        StringDecoderA.decryptString(byteArrayOf(), 131)
        StringDecoderA.decryptString(byteArrayOf(), 241)
    }

    val config: CounterState
        /**
         * Falls back to the sentinel if the LiveData value has been set to null.
         */
        @Synchronized get() = configLiveData.value ?: EMPTY_CONFIG

    /**
     * Hands out the mutable LiveData itself, so observers see each saveConfig update and outside
     * callers can also set it.
     */
    val configData : MutableLiveData<CounterState>
        get() = configLiveData

    val emptyConfig: CounterState
        get() = EMPTY_CONFIG

    fun hasConfig(): Boolean = config !== EMPTY_CONFIG

    fun refresh() {
        restoreFromCache()
    }

    private fun buildSignedParams(): String {
        val raw = mutableListOf<Pair<String, String>>()
        // Pairs are signed in the order added; the current time in milliseconds makes each signed
        // string differ between calls.
        val inst = AppProxy.instance
        raw.add(StringDecoderA.decryptString(byteArrayOf(), 211) to inst.region)
        raw.add(StringDecoderB.decryptString(byteArrayOf(), 194) to inst.buildId)
        raw.add(StringDecoderB.decryptString(byteArrayOf(), 255) to StringDecoderA.decryptString(byteArrayOf(), 225))
        raw.add(StringDecoderB.decryptString(byteArrayOf(), 41) to System.currentTimeMillis().toString())
        raw.add(StringDecoderB.decryptString(byteArrayOf(), 173) to inst.sdkKey)
        raw.add(StringDecoderA.decryptString(byteArrayOf(), 74) to inst.country)
        raw.add(StringDecoderA.decryptString(byteArrayOf(), 129) to IdentityProvider.current().value)
        val deviceId = Settings.Secure.getString(
            AppContextHolder.instance.appContext().contentResolver,
            StringDecoderA.decryptString(byteArrayOf(), 189),
        )
        raw.add(StringDecoderA.decryptString(byteArrayOf(), 7) to deviceId)

        val signed = ParamSigner.instance.sign(raw)
        Logger.info(StringDecoderB.decryptString(byteArrayOf(), 162), StringDecoderA.decryptString(byteArrayOf(), 126) + signed)
        return signed
    }

    /**
     * Each access builds a new query; the default entry makes the stream emit one item even when
     * the store is empty.
     */
    private val cacheEntry get() = KvStore.instance.store()
        .query(StringDecoderA.decryptString(byteArrayOf(), 240))
        .defaultIfEmpty(CacheEntry(""))
        .toObservable()

    private fun loadConfig() {
         val raw = buildSignedParams()
        // Network or mapper errors reach the first lambda and are only logged, leaving the current
        // config unchanged.
        OnlineConfig.instance.apiService.fetchConfig(raw)
            .map(ConfigResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ t ->
                val tag = StringDecoderB.decryptString(byteArrayOf(), 84)
                t.printStackTrace()
                Logger.error(tag, t.toString())
            }) { cs ->
                KvStore.instance.store()
                    .put(StringDecoderB.decryptString(byteArrayOf(), 40),
                        cs
                    ).subscribeBy { }
                saveConfig(cs)
            }
    }

    // Uses the cached config while it is less than five hours old, otherwise requests it again.
    private fun restoreFromCache() {
        cacheEntry.observeOn(AndroidSchedulers.mainThread()).subscribeBy { ce ->
            if (ce.key.isNotEmpty()) {
                val delta = System.currentTimeMillis() - ce.timestamp
                // abs also accepts timestamps in the future, e.g. an entry stamped two hours ahead
                // gives -7,200,000 ms, under 18,000,000, so the cache is used.
                if (abs(delta) < TimeUnit.HOURS.toMillis(5)) {
                    saveConfig(JsonUtils.fromJson(ce.json, CounterState::class.java))
                    return@subscribeBy
                }
            }
            loadConfig()
        }
    }

    /**
     * A non-200 code throws ApiResponseException; a 200 with null data throws
     * NullPointerException; both go to loadConfig's error handler.
     */
    private object ConfigResponseMapper : Function<ApiResponse<CounterState>, CounterState> {
        override fun apply(response: ApiResponse<CounterState>): CounterState {
            if (response.code != 200) {
                val msg = Messages.errorPrefix() + " " + response.code +
                    StringDecoderA.decryptString(byteArrayOf(), 230) + response.message
                throw ApiResponseException(msg, response.code, response.message.orEmpty())
            }
            return response.data!!
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    @Synchronized
    private fun saveConfig(config: CounterState) {
        // The flag is written before the LiveData value, so observers see it already updated.
        PreferenceStore.setSetupFlag(config.isReported)
        configLiveData.value = config
    }
}
