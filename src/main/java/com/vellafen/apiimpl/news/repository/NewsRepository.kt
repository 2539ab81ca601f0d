package com.vellafen.apiimpl.news.repository

import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.model.ApiResult
import com.vellafen.apiimpl.news.cache2.NewsCacheManager
import com.vellafen.apiimpl.news.cache2.NewsLoadManager

class NewsRepository {
    suspend fun getTabs(channelId: Int): ApiResult<List<AdTag>> {
        val cacheManager: NewsCacheManager = NewsCacheManager.instance
        // 缓存与当前来源、频道一致且不为空时直接返回缓存
        if (cacheManager.getCachedChannelId() != NewsLoadManager.get().getSourceType() || channelId != FontScaleConfig.instance.counter) {
            return NewsLoadManager.get().loadTabs(channelId)
        }
        val tabs: List<AdTag>? = cacheManager.getCachedTabs()
        return if (tabs != null && !tabs.isEmpty()) ApiResult.Companion.success(tabs) else NewsLoadManager.get()
            .loadTabs(channelId)
    }

    
    suspend fun getNewsList(channel: String?, page: Int): ApiResult<List<AdInfo>> {
        val cacheManager: NewsCacheManager = NewsCacheManager.instance
        // 命中缓存时先清理缓存再返回缓存内容
        if (cacheManager.getCachedChannelId() != NewsLoadManager.get().getSourceType() || channel != cacheManager.getCurrentTabKey()) {
            return NewsLoadManager.get().loadNews(channel, page)
        }
        val cached: List<AdInfo>? = cacheManager.getCachedNews()
        return if (cached != null && !cached.isEmpty()) {
            cacheManager.clear()
            ApiResult.Companion.success(cached)
        } else {
            NewsLoadManager.get().loadNews(channel, page)
        }
    }

    
    suspend fun getChannels(type: String?): List<AdInfo> {
        return NewsLoadManager.get().searchNews(type)
    }

    class Holder
}
