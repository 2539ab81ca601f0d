/*
 * Builds news widget fragments from DPSdk: tab index 1 gets the single-tab widget and any other
 * index gets the multi-tab one. Each build obtains fresh DPWidgetNewsParams with
 * allowDetailShowLock set to true and the same listener instance. That listener runs the
 * superclass handling, then logs detail entry and exit, video play, refresh completion and item
 * clicks to FontScaleLogger as fixed event pairs. It does not pass the callback maps on.
 */
package com.vellafen.apiimpl.news.tabs

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.base.BaseViewModel

class NewsTabFactory : BaseViewModel() {
    
    /**
     * One listener is shared by every widget this ViewModel creates, so events from all of them
     * reach the same logger calls.
     */
    private val listener = NewsListener()
    
    companion object {
        init {
            e.b.a.a.a.b.a(byteArrayOf(), 93)
        }
    }
    
    /**
     * 创建 fragment
     */
    fun createFragment(tabIndex: Int): Fragment {
        val widget: IDPWidget = when (tabIndex) {
            1 -> DPSdk.factory().createNewsOneTab(buildParams())
            else -> DPSdk.factory().createNewsTabs(buildParams())
        }
        
        return widget.fragment
    }
    
    private fun buildParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(listener)
        }
    }
    
    class NewsListener : IDPNewsListener() {
        
        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            FontScaleLogger.logEvent(e.b.a.a.a.b.a(byteArrayOf(), 68), e.b.a.a.a.a.a(byteArrayOf(), 155))
        }
        
        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            super.onDPNewsDetailExit(map)
            FontScaleLogger.logEvent(e.b.a.a.a.a.a(byteArrayOf(), 39), e.b.a.a.a.a.a(byteArrayOf(), 251))
        }
        
        override fun onDPVideoPlay(map: Map<String, Any>?) {
            super.onDPVideoPlay(map)
            FontScaleLogger.logEvent(e.b.a.a.a.a.a(byteArrayOf(), 199), e.b.a.a.a.a.a(byteArrayOf(), 137))
        }
        
        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            FontScaleLogger.logEvent(e.b.a.a.a.b.a(byteArrayOf(), 234), e.b.a.a.a.a.a(byteArrayOf(), 157))
        }
        
        override fun onDPNewsItemClick(map: Map<String, Any>?) {
            super.onDPNewsItemClick(map)
            FontScaleLogger.logEvent(e.b.a.a.a.b.a(byteArrayOf(), 234), e.b.a.a.a.b.a(byteArrayOf(), 5))
        }
    }
}
