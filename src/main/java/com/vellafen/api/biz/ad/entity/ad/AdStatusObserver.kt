/*
 * Turns LiveData AdStatus updates into callbacks. Each non-null status goes first to onAnyStatus
 * and then to the one hook for that status. Every hook does nothing unless a subclass overrides
 * it.
 */
package com.vellafen.api.biz.ad.entity.ad

import androidx.lifecycle.Observer

open class AdStatusObserver : Observer<AdStatus?> {

    override fun onChanged(value: AdStatus?) {
        // Null updates are dropped before any hook runs.
        if (value == null) {
            return
        }
        onAnyStatus(value)
        // A status outside the six listed reaches only onAnyStatus.
        when (value) {
            AdStatus.NORMAL -> {
                onNormal()
            }
            AdStatus.SHOW_SUCCESS -> {
                onShown()
            }
            AdStatus.REWARD -> {
                onReward()
            }
            AdStatus.CLOSE -> {
                onClose()
            }
            AdStatus.CLICK -> {
                onClick()
            }
            AdStatus.ERROR -> {
                onError()
            }
            else -> {
            }
        }
    }

    open fun onAnyStatus(status: AdStatus) {}

    open fun onNormal() {}

    open fun onShown() {}

    open fun onClick() {}

    open fun onReward() {}

    open fun onClose() {}

    open fun onError() {}

}
