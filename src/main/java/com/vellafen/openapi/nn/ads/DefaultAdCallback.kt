/*
 * A mostly empty AdLifecycle implementation that NNManager registers under one key. Load and
 * preload only record a tracking event, and showAd reports a show event through AdHelper. hideAd
 * asks AdHelper to open the ad dialog on the same context, while mute, lifecycle, refresh and
 * clear calls do nothing.
 */
package com.vellafen.openapi.nn.ads

import android.content.Context
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdLifecycle
import com.tz.gg.appproxy.EventDispatcher

class DefaultAdCallback : AdLifecycle {
    override fun setMuted(isMuted: Boolean) {
    }

    override fun onCreate() {

    }

    override fun onResume() {
    }

    override fun onDestroy() {
    }

    override fun loadAd(context: Context, request: AdRequest) {
        EventDispatcher.track(StringDecoder.defaultLoadEvent())
    }

    override fun preloadAd(context: Context, request: AdRequest) {
        EventDispatcher.track(StringDecoder.defaultPreloadEvent())
    }

    override fun refreshAd(context: Context, request: AdRequest) {

    }

    override fun clearAd() {
    }

    override fun showAd(context: Context, info: AdInfo) {
        AdHelper.reportEvent(info, StringDecoderA.decryptString(byteArrayOf(), 234))
    }

    override fun hideAd(context: Context, info: AdInfo) {
        AdHelper.showAdDialog(context)
    }
}
