/*
 * Forwards an ad's status stream to a dialog-close callback, calling it only when the status is
 * CLOSE and ignoring every other status.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback

internal class AdCloseCallback(private val dialogCloseCallback: () -> Unit) : Callback<AdStatus> {
    override fun accept(t: AdStatus) {
        t?.let {
            when (it) {
                AdStatus.CLOSE -> {
                    dialogCloseCallback()
                }
                else -> {
                }
            }
        }
    }

}
