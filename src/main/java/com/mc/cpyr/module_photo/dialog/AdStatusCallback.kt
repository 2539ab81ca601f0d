/*
 * Serves as the ad status callback that the progress dialog passes to the ad loader.
 */
package com.mc.cpyr.module_photo.dialog

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal object AdStatusCallback {
    fun onAdStatus(status: AdStatus) {
        status.ordinal
    }
}
