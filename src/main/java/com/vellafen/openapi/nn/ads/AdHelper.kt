/*
 * Shared helpers for the ad callbacks. reportEvent packs an ad's slot id, token and an event name
 * into a string map and sends it as one analytics event. showAdDialog opens an ad dialog fragment
 * only when the context is a live, resumed FragmentActivity. Both are called from showAd and
 * hideAd in DefaultAdCallback and ReportingAdCallback.
 */
package com.vellafen.openapi.nn.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.openlib.system.Logger
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.tz.gg.appproxy.EventDispatcher

internal object AdHelper {
    init {
        StringDecoderA.decryptString(byteArrayOf(), 208)
    }

    fun reportEvent(info : AdInfo, event: String) {
        val map = mutableMapOf<String, String>()
        // A null slot id is sent as an empty string, so the map holds only non-null values.
        map[StringDecoderA.decryptString(byteArrayOf(), 168)] = info.slotId?: ""
        map[StringDecoderB.decryptString(byteArrayOf(), 240)] = info.token

        map[StringDecoderA.decryptString(byteArrayOf(), 64)] = event

        EventDispatcher.logEvent(StringDecoderB.decryptString(byteArrayOf(), 19), map)
    }

    /**
     * Every guard returns without throwing; the first two also log. A hide event arriving from a
     * finishing or background activity therefore shows nothing.
     */
    fun showAdDialog(context: Context?) {
        if (context == null) {
            Logger.logError(StringDecoderB.decryptString(byteArrayOf(), 172), StringDecoderA.decryptString(byteArrayOf(), 14))
            return
        }
        if (context !is FragmentActivity) {
            Logger.logError(StringDecoderA.decryptString(byteArrayOf(), 119), StringDecoderA.decryptString(byteArrayOf(), 205)+context+StringDecoderB.decryptString(byteArrayOf(), 9))
            return
        }
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        val lifecycle = context.lifecycle
        // Committing a fragment transaction after the activity's state is saved throws, so only
        // the RESUMED state proceeds.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        val adPlacementId = StringDecoder.adPlacementId()

        // The lambda only logs the dialog result. The tag includes the placement id, so each
        // placement gets its own fragment tag.
        AdDialogFragment
            .create(AdDialogFragment.AdParams(adPlacementId, true, false, false)) {
                Logger.logError((StringDecoderA.decryptString(byteArrayOf(), 47)), StringDecoder.dialogResultPrefix()+StringDecoderB.decryptString(byteArrayOf(), 128)+it)
            }.showIn(context.supportFragmentManager,StringDecoderB.decryptString(byteArrayOf(), 171)+adPlacementId)
            .commit()
    }
}
