package com.vellafen.api.ad.manager

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.ad.host.ActivityHolder
import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.ad.holder.ActivityWrapper
import com.vellafen.api.ad.holder.ViewGroupHolder
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.ad.view.AdViewSpec
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.holder.ValueHolder
import com.vellafen.api.model.Callback

class AdManager private constructor() : ValueHolder<AdLoader>(), AdLoader {

    override fun loadAd(adUnitId: String, callback: Callback<AdResult<AdRequest>>): Boolean {
        AdLogger.debug(StringDecoderA.decode(byteArrayOf(), 254), StringDecoderB.decode(byteArrayOf(), 99) + adUnitId)
        return value?.loadAd(adUnitId, callback) ?: run {
            callback.accept(
                    AdResult(
                            value = AdRequest(adUnitId),
                            status = AdStatus.ERROR,
                            message = StringDecoderA.decode(byteArrayOf(), 63)
                    )
            )
            false
        }
    }

    override fun isAdReady(adUnitId: String): Boolean {
        return value?.isAdReady(adUnitId) ?: run {
            AdLogger.debug(StringDecoderB.decode(byteArrayOf(), 23), StringDecoderB.decode(byteArrayOf(), 90))
            return false
        }
    }

    override fun requestAd(request: AdRequest, host: ActivityHolder, callback: Callback<AdResult<AdRequest>>): AdBinder? {
        AdLogger.debug(StringDecoderB.decode(byteArrayOf(), 188), StringDecoderB.decode(byteArrayOf(), 143) + request)
        val loader = value ?: run {
            callback.accept(
                    AdResult(
                            value = request,
                            status = AdStatus.ERROR,
                            message = StringDecoderA.decode(byteArrayOf(), 127)
                    )
            )
            return null
        }
        return loader.requestAd(request, host) { result -> notifyListeners(callback, result) }
    }

    private fun notifyListeners(callback: Callback<AdResult<AdRequest>>, result: AdResult<AdRequest>) {
        callback.accept(result)
        AdCache.instance.listeners.forEach {
            it.accept(result)
        }
    }

    /**
     * Preload an ad resource.
     */
    fun preload(adUnitId: String): Boolean {
        return loadAd(adUnitId) { logEvent(it) }
    }

    private fun logEvent(it: AdResult<*>) {
        AdLogger.debug(StringDecoderB.decode(byteArrayOf(), 242), StringDecoderA.decode(byteArrayOf(), 223) + it)
    }

    /**
     * Show an ad in the given activity.
     *
     * @param adUnitId Ad unit id
     * @param activity Host in which the ad will be shown
     * @param lifeOwner Lifecycle owner
     * @param requestCallback Callback for this loading request
     * @return Ad binder, or null if the request could not be made.
     */
    fun showInActivity(
            adUnitId: String, activity: Activity,
            lifeOwner: LifecycleOwner,
            requestCallback: Callback<AdResult<AdRequest>>
    ): AdBinder? {
        return requestAd(
                request = AdRequest(
                        adUnitId = adUnitId,
                        owner = lifeOwner
                ),
                host = ActivityWrapper(
                        act = activity
                ),
                callback = requestCallback
        )
    }

    /**
     * Show an ad in the given viewGroup.
     *
     * @param adUnitId Ad unit id
     * @param group Host in which the ad will be shown
     * @param lifeOwner Lifecycle owner
     * @param requestCallback Callback for this loading request
     * @return Ad binder, or null if the request could not be made.
     */
    fun showInView(
            adUnitId: String, group: ViewGroup,
            lifeOwner: LifecycleOwner,
            requestCallback: Callback<AdResult<AdRequest>>
    ): AdBinder? {
        return requestAd(
                request = AdRequest(
                        adUnitId = adUnitId,
                        owner = lifeOwner
                ),
                host = ViewGroupHolder(
                        viewGroup = group
                ),
                callback = requestCallback
        )
    }

    fun loadAdWithParams(
            adUnitId: String,
            host: ActivityHolder,
            lifeOwner: LifecycleOwner? = null,
            viewSpec: AdViewSpec? = null,
            maxLoadingTimes: Int = 320,
            requestIndex: Int = 0,
            requestCallback: Callback<AdResult<AdRequest>>
    ): AdBinder? {
        val request = AdRequest(
                adUnitId = adUnitId,
                render = viewSpec,
                owner = lifeOwner
        )
        request.setMaxLoads(maxLoadingTimes)
        request.setCount(requestIndex)
        return requestAd(request, host, requestCallback)
    }

    /**
     * Load an ad, passing the request to paramsCallback before it is made.
     */
    fun loadAdWithCallbacks(
            adUnitId: String,
            host: ActivityHolder,
            lifeOwner: LifecycleOwner,
            paramsCallback: Callback<AdRequest>,
            requestCallback: Callback<AdResult<AdRequest>>
    ): AdBinder? {
        val request = AdRequest(
                adUnitId = adUnitId,
                owner = lifeOwner
        )

        paramsCallback.accept(request)

        return requestAd(request, host, requestCallback)
    }

    fun setImplementation(loader: AdLoader) = setValue(loader)

    override fun setEnabled(enabled: Boolean): Boolean {
        return value?.setEnabled(enabled) ?: run {
            AdLogger.debug(StringDecoderA.decode(byteArrayOf(), 207), StringDecoderB.decode(byteArrayOf(), 62))
            return false
        }
    }

    companion object {

        private val lazyInstance = lazy { AdManager() }

        @get:JvmName("instanceValue")
        val instance: AdManager
            get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): AdManager = lazyInstance.value

        init {
            // Decodes a string when the class loads; the result is not used.
            StringDecoderB.decode(byteArrayOf(), 89)
        }
    }
}
