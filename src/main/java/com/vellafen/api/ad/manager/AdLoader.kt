package com.vellafen.api.ad.manager

import com.vellafen.api.ad.host.ActivityHolder
import com.vellafen.api.ad.host.AdBinder
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.model.Callback

/**
 * Ad loader client.
 */
interface AdLoader {

    /**
     * Request ad data for the given ad unit.
     *
     * @param adUnitId Ad unit id
     * @param callback Callback for this loading request
     * @return If ad loading work been triggered.
     */
    fun loadAd(
            adUnitId: String,
            callback: Callback<AdResult<AdRequest>>
    ): Boolean

    /**
     * Whether the ad is ready to show.
     *
     * @param adUnitId Ad unit id
     */
    fun isAdReady(adUnitId: String): Boolean

    /**
     * Request an ad and show it in the given host.
     *
     * @param request Request data for an ad
     * @param host Host in which the ad will be shown
     * @param callback Callback for this loading request
     * @return Ad binder, or null if the request could not be made.
     */
    fun requestAd(request: AdRequest, host: ActivityHolder, callback: Callback<AdResult<AdRequest>>): AdBinder?

    /**
     * Enable or disable this ad loader.
     */
    fun setEnabled(enabled: Boolean): Boolean

}
