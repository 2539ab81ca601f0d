/*
 * Entry point for loading and showing ads; it also holds the shared logger and the last callback
 * count. loadAd passes a container-bound view holder and lifecycle owner to the library loader,
 * which reports raw statuses through AdStatusCallback. showAdDialog first asks shouldSkipAd. If
 * the ad is skipped, it fires onReward and then onClose directly. Otherwise it opens an
 * AdDialogFragment whose events reach the listener through AdEventDispatcher. showAdWithCallback
 * wraps a status lambda in AdStatusListener, so both paths end in the same AdStatus stream.
 */
package com.mc.cpyr.lib_common.ad

import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.core.util.text.decoding.StringDecoder
import app.strings.StringDecoderA
import com.dn.vi.app.cm.log.Logger
import com.vellafen.api.ad.manager.AdCache
import com.vellafen.api.ad.manager.AdManager as AdLoader
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.view.AdViewSpec
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.EventDispatcher

/**
 * 广告管理类
 */
object AdManager {

    /**
     * This is a getter, so Logger.forTag is called on every access instead of once.
     */
    internal val logger: Logger.Printer
        get() = Logger.forTag(StringDecoderA.decryptString(byteArrayOf(), 178))

    // 最近一次广告回调中携带的计数
    var pendingRequestId: Int = 0


    fun loadAd(
        adUnitId: String,
        adContainer: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        renderer: AdViewSpec = DefaultNativeRender(),
        onEvent: (adStatus: AdStatus) -> Unit,
    ) {
        AdLoader.getInstance().loadAdWithParams(
            adUnitId,
            ViewHolderFactory.create(adContainer),
            lifecycleOwner,
            renderer,
            requestCallback = AdStatusCallback(onEvent)
        )
    }

    fun showAdDialog(
        adUnitId: String,
        fragmentManager: FragmentManager,
        adListener: AdListener,
    ) {
        // 判断是否需要跳过广告展示（例如服务已启动）
        if (shouldSkipAd(adUnitId)) {
            // 广告被策略拦截时，回调奖励与关闭
            adListener.onReward()
            // For status lambdas, the order is REWARD then CLOSE, with no load or show statuses
            // before them.
            adListener.onClose()
            // Returning here means no dialog is created and AdEventDispatcher never runs, so
            // pendingRequestId stays unchanged.
            return
        }

        // 构建广告窗口参数
        val dlgParams = AdDialogFragment.AdParams(adUnitId, true, false, true)

        // 构建广告窗口
        val adDialog = AdDialogFragment.factory.create(dlgParams, AdEventDispatcher(adListener))

        // 显示广告窗口
        adDialog.show(
            fragmentManager,
            StringDecoder.decodeStringR() + (1..100).random()
        )
    }

    /**
     * 判断是否需要跳过广告展示
     *
     * 返回 true 表示跳过广告展示阶段（例如已开启服务），
     * 但不影响奖励与关闭的回调逻辑。
     */
    private fun shouldSkipAd(adUnitId: String): Boolean {
        val isServiceStarted = AppProxy.instance.isStarted()
        // The tracking event is sent only on the skip path, once per showAdDialog call.
        if (isServiceStarted) {
            // 记录一次跳过事件
            EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 137))
        }
        val adInfo = AdCache.getInstance().getAdById(adUnitId)
        adInfo?.type

        // 服务已启动时跳过广告展示
        return isServiceStarted
    }


    /**
     * 供外层简洁调用的简化版方法
     */
    fun showAdWithCallback(
        adUnitId: String,
        fragmentManager: FragmentManager,
        onEvent: (adStatus: AdStatus) -> Unit,
    ) {
        // AdStatusListener logs through DefaultAdListener before forwarding each status to
        // onEvent.
        showAdDialog(adUnitId, fragmentManager, AdStatusListener(onEvent))
    }

}
