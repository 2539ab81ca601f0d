/*
 * An AdLifecycle implementation, registered by NNManager alongside DefaultAdCallback, that records
 * a tracking event for muting, creation, load, preload and clear. showAd and hideAd go through
 * AdHelper as in DefaultAdCallback, and showAd passes its own event argument.
 */
package com.vellafen.openapi.nn.ads

import android.content.Context
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdLifecycle
import com.tz.gg.appproxy.EventDispatcher

class ReportingAdCallback : AdLifecycle {
    override fun setMuted(isMuted: Boolean) {
        // Only calls with true are tracked; setMuted(false) sends nothing.
        if (isMuted) {
            EventDispatcher.track(StringDecoder.reportingMutedEvent())
        }
    }

    override fun onCreate() {
        EventDispatcher.track(StringDecoder.reportingCreateEvent())
    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun loadAd(context: Context, request: AdRequest) {
        // The load event is tracked before the type check below, so it is recorded whatever type
        // the context is.
        EventDispatcher.track(StringDecoder.reportingLoadEvent())
        if (context is com.google.oia.a) {
            context.d(false)
        }
    }

    override fun preloadAd(context: Context, request: AdRequest) {
        EventDispatcher.track(StringDecoder.reportingPreloadEvent())
    }

    override fun refreshAd(context: Context, request: AdRequest) {

    }

    override fun clearAd() {
        EventDispatcher.track(StringDecoder.reportingClearEvent())
    }

    override fun showAd(context: Context, info: AdInfo) {
        AdHelper.reportEvent(info, StringDecoderA.decryptString(byteArrayOf(), 245))
    }

    override fun hideAd(context: Context, info: AdInfo) {
        AdHelper.showAdDialog(context)
    }
}
