/*
 * Turns each AdListener callback into a single AdStatus value for one lambda, after the
 * DefaultAdListener log line runs through super.
 */
package com.mc.cpyr.lib_common.ad

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 基于状态回调的广告监听器实现
 *
 * 将 `AdListener` 的各个生命周期回调统一转发为单一的
 * `AdStatus` 状态通知。
 */
class AdStatusListener(
    private val onStatus: (adStatus: AdStatus) -> Unit
) : DefaultAdListener() {

    override fun onLoadEnd() {
        super.onLoadEnd()
        onStatus(AdStatus.LOAD_END)
    }

    override fun onLoadSuccess() {
        super.onLoadSuccess()
        // When driven by AdEventDispatcher, this is reached for SHOW_SUCCESS as well, so the
        // lambda sees LOAD_SUCCESS for both.
        onStatus(AdStatus.LOAD_SUCCESS)
    }

    override fun onClick() {
        super.onClick()
        onStatus(AdStatus.CLICK)
    }

    override fun onNormal() {
        super.onNormal()
        onStatus(AdStatus.NORMAL)
    }

    override fun onReward() {
        super.onReward()
        onStatus(AdStatus.REWARD)
    }

    /**
     * The message is logged by super but not passed on; the lambda receives only ERROR.
     */
    override fun onError(message: String) {
        super.onError(message)
        onStatus(AdStatus.ERROR)
    }

    override fun onClose() {
        super.onClose()
        onStatus(AdStatus.CLOSE)
    }
}
