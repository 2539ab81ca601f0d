/*
 * Each check asks the host's FeatureFlags about one fixed id. Each report method sends that id
 * joined to the page number as one analytics value.
 */
package com.tz.gg.appproxy

import android.content.Context
import com.tz.gg.appproxy.analytics.AnalyticsTracker

/**
 * 内容页（资讯、视频）的限制检查，依据宿主的 [app.api.FeatureFlags]；命中时由调用方上报并隐藏页面。
 */
object ProxyPolicy {

    private const val FLAG_AD = 1
    private const val FLAG_POLICY = 2
    private const val FLAG_REGION = 3

    fun canShowAd(context: Context): Boolean = AppProxy.getHost().features.isVisible(FLAG_AD)

    fun isPolicyAllowed(): Boolean = AppProxy.getHost().features.isAllowed(FLAG_POLICY)

    fun isLocalRegion(): Boolean = AppProxy.getHost().features.isSupported(FLAG_REGION)

    /**
     * For example, reportLaunch(4) sends "1:4" and reportEvent(4) sends "3:4".
     */
    fun reportLaunch(page: Int) = AnalyticsTracker.trackEventWithValue("$FLAG_AD:$page")

    fun reportStart(page: Int) = AnalyticsTracker.trackEventWithValue("$FLAG_POLICY:$page")

    fun reportEvent(page: Int) = AnalyticsTracker.trackEventWithValue("$FLAG_REGION:$page")
}
