/*
 * Adapts the ad dialog's result callback to an AdListener. Each AdResult is logged, its count is
 * stored on AdManager, and then its status is sent to one listener method. AdManager.showAdDialog
 * creates one of these around the caller's listener.
 */
package com.mc.cpyr.lib_common.ad

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback

/**
 * 将 API 层的广告回调事件转发为 `AdListener` 事件
 *
 * 负责在不同广告状态之间做映射，并记录回调中携带的计数。
 */
class AdEventDispatcher(
    private val adListener: AdListener
) : Callback<AdResult<AdRequest>> {

    /**
     * Runs for every reported status. Logging and the count update happen before dispatch, even
     * for statuses that are ignored.
     */
    override fun accept(result: AdResult<AdRequest>) {
        // 打印原始回调状态
        AdManager.logger.log(StringDecoderB.decryptText(byteArrayOf(), 216) + result.status + "]")

        // Overwritten on each callback, so AdManager keeps only the latest result's count, shared
        // by all dialogs.
        AdManager.pendingRequestId = result.value.getCount()

        // 打印记录下的计数
        AdManager.logger.log(StringDecoderA.decryptString(byteArrayOf(), 129) + AdManager.pendingRequestId + "]")

        // 将内部回调映射到对外监听器
        when (result.status) {
            AdStatus.NORMAL -> adListener.onNormal()
            AdStatus.LOAD_SUCCESS -> adListener.onLoadSuccess()
            AdStatus.LOAD_END -> adListener.onLoadEnd()
            // Listeners therefore cannot tell showing from loading, and AdStatusListener reports
            // LOAD_SUCCESS for both.
            AdStatus.SHOW_SUCCESS -> adListener.onLoadSuccess() // 显示成功走加载成功回调
            AdStatus.CLICK -> adListener.onClick()
            AdStatus.REWARD -> adListener.onReward()
            AdStatus.CLOSE -> adListener.onClose()
            // The listener gets a fixed decoded text, not details taken from result.
            AdStatus.ERROR -> adListener.onError(StringDecoderB.decryptText(byteArrayOf(), 63))
            else -> {
                // 其余状态不处理
            }
        }
    }


}
