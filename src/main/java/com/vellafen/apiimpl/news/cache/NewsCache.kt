package com.vellafen.apiimpl.news.cache

import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.model.ApiResult

interface NewsCache {
    suspend fun getCachedNewsByType(cacheKey: Int): ApiResult<List<AdInfo>>?
    suspend fun getCachedTabs(cacheKey: Int): ApiResult<List<AdTag>>?
    suspend fun getCachedChannels(channel: String?): List<AdInfo>?
    suspend fun saveNews(channel: String?, news: List<AdInfo>?): Boolean?
    suspend fun loadNewsPage(
        channel: String?,
        page: Int
    ): ApiResult<List<AdInfo>>?
}
