/*
 * Singleton that turns online configuration into ad slot settings. start registers a permanent
 * observer on the online config, at most once thanks to an atomic flag. Each new payload runs
 * applyConfig, which fills FontScaleConfig's levels and flags and builds an AdSlotInfo enriched
 * with app values from AppProxy. It then publishes that info through levelLiveData and asks
 * FragmentProxy to check availability. registerCallbacks binds the two AdLifecycle implementations
 * under their keys, and it runs on every start call, not only the first.
 */
package com.vellafen.openapi.nn.ads

import androidx.lifecycle.Observer
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.core.analytics.AnalyticsLog
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FragmentProxy
import com.vellafen.api.analytics.ad.entity.AdSlotInfo
import com.vellafen.api.core.logging.warn
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback
import com.vellafen.openlib.system.Logger
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.ConfigPayload
import com.tz.appproxy.config.OnlineConfig
import java.util.concurrent.atomic.AtomicBoolean

class NNManager private constructor() {
    private val initialized = AtomicBoolean(false)

    fun start() {
        // compareAndSet lets only the first caller add the observer, even under concurrent calls,
        // so repeated readiness signals do not stack observers.
        if (initialized.compareAndSet(false, true)) {
            OnlineConfig.configLiveData.observeForever(object : Observer<ConfigPayload?> {
                override fun onChanged(cfg: ConfigPayload?) {
                    applyConfig(cfg)
                }
            })
        }
        registerCallbacks()
    }

    private fun applyConfig(cfg: ConfigPayload?) {
        var info : AdSlotInfo? = null

        // A null payload and a payload without messageCfg both just log and leave info null,
        // falling through to the default slot below.
        if (cfg == null) {
            Logger.logError(StringDecoderA.decryptString(byteArrayOf(), 201), StringDecoderA.decryptString(byteArrayOf(), 149))
        } else {
            val exocfg = cfg.messageCfg
            if (exocfg == null) {
                Logger.logError(StringDecoderB.decryptString(byteArrayOf(), 231), StringDecoderB.decryptString(byteArrayOf(), 20))
            } else {
                info = AdSlotInfo(exocfg.sdkType, exocfg.appid)

                FontScaleConfig.getInstance().isActive = exocfg.isUseNewsAd()
                FontScaleConfig.getInstance().minLevel = exocfg.newsFirstAd
                FontScaleConfig.getInstance().maxLevel = exocfg.newsAdInterval
                // Unknown values fall back to 1
                FontScaleConfig.getInstance().fontLevel2 = when (exocfg.newsFont) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> 1
                }
            }
        }
        // This fallback slot has an empty second field, so levelLiveData subscribers always
        // receive a success value even without config.
        info = (info ?: AdSlotInfo(StringDecoderB.decryptString(byteArrayOf(), 97), ""))
        Logger.logError(StringDecoderB.decryptString(byteArrayOf(), 171), StringDecoderA.decryptString(byteArrayOf(), 163)+info.slotId+" "+info.slotType)
        val first = AppProxy

        info.title = first.getCountry()
        info.imageUrl = first.appVersion
        info.link = first.sdkKey
        info.description = first.buildId
        info.label = first.getRegion()

        // Assigning value directly requires the main thread. This holds here because LiveData
        // delivers observer callbacks on the main thread.
        FontScaleConfig.getInstance().levelLiveData.value = ApiResult.success(info)
        FragmentProxy.instance.checkAvailable(ResultLogger)
    }

    private fun registerCallbacks() {
        FontScaleConfig.getInstance().registerFontScale((StringDecoderA.decryptString(byteArrayOf(), 49)), DefaultAdCallback())
        FontScaleConfig.getInstance().registerFontScale((StringDecoderB.decryptString(byteArrayOf(), 139)), ReportingAdCallback())
    }

    private object ResultLogger : Callback<Boolean> {
        override fun accept(v: Boolean) {
            AnalyticsLog.warn((StringDecoderB.decryptString(byteArrayOf(), 156)), StringDecoderA.decryptString(byteArrayOf(), 159)+""+v)
        }
    }

    companion object {
        private val instanceLazy = lazy { NNManager() }

        init {
            StringDecoderA.decryptString(byteArrayOf(), 16)
        }

        fun getInstance(): NNManager {
            return resolve()
        }

        private fun resolve(): NNManager {
            return instanceLazy.value
        }
    }
}
