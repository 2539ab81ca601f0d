/*
 * Shows an in-feed ad inside a host view for the embed ad adapter. show first checks that the view
 * belongs to an activity, pads inner embeds, and then asks AdManager to load the ad and render it
 * into that view. Results come back through AdStatusListener, which logs and tracks shows, tracks
 * clicks, and closes the caller's Closeable on error or close.
 */
package com.tz.gg.zz.nfs.adstatus

import android.view.ViewGroup
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import com.dn.vi.app.base.app.Dimens
import com.dn.vi.app.base.app.kt.findActivity
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.lock.ConfigStore
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable

/**
 * 描述: 信息流显示
 */
class EmbedAdShower : EmbedAdDisplayAdapter.AdShower {

    override fun show(parent: ViewGroup, closeable: Closeable?, adType: EmbedAdDisplayAdapter.EmbedAdType) {
        // If no activity stands behind the parent's context, no ad is requested: the context's
        // class name is logged instead, and the closeable is left open.
        if (findActivity(parent.context) == null) {
            ConfigStore.openPrimary().i(StringDecoderA.decode(byteArrayOf(), 114) + parent.context?.javaClass?.name)
            return
        }

        if (EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED == adType) {
            // 内嵌页面的的padding
            parent.setPadding(Dimens.pagePadding(), 0, Dimens.pagePadding(), 0)
        }

        // The callback keeps the closeable, so only the ad's own result releases the host slot.
        AdManager.getInstance().loadAdWithParams(
            StringDecoder.embedAdPlacement(),
            ViewHolderFactory.create(parent),
            requestCallback = AdStatusListener(closeable)
        )

    }


    private class AdStatusListener(private val closeable: Closeable?) : Callback<AdResult<AdRequest>> {

        override fun accept(adResult: AdResult<AdRequest>) {
            when (adResult.status) {
                AdStatus.SHOW_SUCCESS -> {
                    ConfigStore.openPrimary().i(StringDecoderB.decode(byteArrayOf(), 90))
                    //网页化的统计
                    EventDispatcher.track(StringDecoder.embedAdShowEvent())
                }
                AdStatus.CLICK -> {
                    EventDispatcher.track(StringDecoder.embedAdClickEvent())
                }
                // Both an error and a user close release the slot through the closeable. Every
                // other status is ignored.
                AdStatus.ERROR, AdStatus.CLOSE -> {
                    closeable?.close()
                }
                else -> {
                }
            }
        }
    }
}
