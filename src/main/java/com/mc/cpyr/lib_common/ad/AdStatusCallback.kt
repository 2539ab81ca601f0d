package com.mc.cpyr.lib_common.ad

import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback

/**
 * 基于 API 回调的广告状态回调实现
 *
 * 将内部 `AdResult<AdRequest>` 映射为外部关心的 `AdStatus`，
 * 对外只暴露简化后的状态，隐藏内部细节。
 *
 * @param onStatus 状态回调，用于通知外部广告当前状态
 */
class AdStatusCallback(
    private val onStatus: (adStatus: AdStatus) -> Unit
) : Callback<AdResult<AdRequest>> {

    override fun accept(result: AdResult<AdRequest>) {
        // 解析出核心状态并回调到外部
        onStatus(result.status)
    }
}
