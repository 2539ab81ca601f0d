/*
 * Gives callers one entry point to ad placements: showAd and showDialog wrap an AdStatus callback
 * for AdDialogFragment and show the dialog, while isAdCached and loadAd go straight to AdManager
 * without any dialog. Before showing, showAd asks ConfigChecker; when it answers true, the
 * callback gets CLOSE at once and no dialog appears.
 */
package com.vellafen.openlib.ui.ad

import androidx.fragment.app.FragmentManager
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.openlib.click.ConfigChecker

/**
 * 简单的广告控制类
 *
 * 1，提供基础的判断逻辑
 * 2，基于[AdDialogFragment]提供加载逻辑
 */
object AdDialogController {

    fun showAd(
        placement: String,
        fragmentManager: FragmentManager,
        useCache: Boolean = true,
        callback: Callback<AdStatus>,
    ) {
        // When this check passes, the caller still gets a status (CLOSE), so code waiting on the
        // callback is not left hanging.
        if (ConfigChecker.isConfigReady()) {
            callback.accept(AdStatus.CLOSE)
            return
        }
        // useCache also sets showCloseButton, and dismissOnClick stays false, which matches the
        // fragment's createDialog.
        showDialog(
            AdDialogFragment.AdParams(placement, useCache, false, useCache),
            fragmentManager,
            callback
        )

    }

    fun isAdCached(placement: String): Boolean {
        return AdManager.instance.isAdReady(placement)
    }

    /**
     * Without a callback the placement is only preloaded; with one, AdManager loads it and reports
     * the result.
     */
    fun loadAd(placement: String, callback: Callback<AdResult<AdRequest>>? = null) {
        if (callback != null) {
            AdManager.instance.loadAd(placement, callback)
        } else {
            AdManager.instance.preload(placement)
        }
    }

    fun showAdWithResult(
        params: AdDialogFragment.AdParams,
        fragmentManager: FragmentManager,
        callback: Callback<AdResult<AdRequest>>
    ) {
        AdDialogFragment.create(params, callback).run {
            // The tag ends with the placement, so dialogs for different placements get different
            // tags.
            show(fragmentManager, e.b.a.a.a.b.a(byteArrayOf(), 137) + params.placement)
        }
    }

    fun showDialog(
        params: AdDialogFragment.AdParams,
        fragmentManager: FragmentManager,
        callback: Callback<AdStatus>
    ) {
        AdDialogFragment.create(
            params, AdDialogFragment.AdStatusCallback(callback)
        ).run {
            show(fragmentManager, e.b.a.a.a.a.a(byteArrayOf(), 112) + params.placement)
        }
    }
}
