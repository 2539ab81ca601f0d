/*
 * Ad status callback that ignores every status, passed when loading the ad.
 */
package com.mc.cpyr.module_lottery.mvvm

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object NoOpAdStatusHandler : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {}
}
