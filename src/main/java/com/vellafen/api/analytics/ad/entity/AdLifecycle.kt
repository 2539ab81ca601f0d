/*
 * Declares the calls an ad implementation answers: create, resume and destroy hooks, preloading,
 * loading and refreshing from an AdRequest, showing and hiding an AdInfo, clearing, and muting.
 */
package com.vellafen.api.analytics.ad.entity

import android.content.Context
import com.vellafen.api.biz.ad.entity.ad.AdRequest

interface AdLifecycle {

    fun onCreate()

    fun onResume()

    fun onDestroy()

    fun preloadAd(context: Context, info: AdRequest)

    fun loadAd(context: Context, info: AdRequest)

    fun showAd(context: Context, info: AdInfo)

    fun hideAd(context: Context, info: AdInfo)

    fun refreshAd(context: Context, info: AdRequest)

    fun clearAd()

    fun setMuted(muted: Boolean)

}
