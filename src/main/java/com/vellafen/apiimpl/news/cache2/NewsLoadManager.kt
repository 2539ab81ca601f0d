/*
 * Routes news requests to one of two repositories, picked again on every call from the slot type
 * of the current scale in FontScaleConfig. loadNews also writes page 1 back through the repository
 * and logs the size that the repository reports.
 */
package com.vellafen.apiimpl.news.cache2

import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.log.BaseLogger
import com.vellafen.api.model.ApiResult
import com.vellafen.apiimpl.news.cache.NewsCache
import com.vellafen.apiimpl.news.baidu.NewsBaiduImpl
import com.vellafen.apiimpl.news.baidu.NewsRepositoryImpl

class NewsLoadManager private constructor() {

    /**
     * 获取仓库实现类
     */
    fun getRepository(): NewsCache {
        val sourceId = getSourceType()
        // A slotType of 1 selects NewsBaiduImpl, and any other value, including the fallback 0,
        // selects NewsRepositoryImpl.
        return if (sourceId == 1) {
            NewsBaiduImpl.instance()
        } else {
            NewsRepositoryImpl.instance
        }
    }

    /**
     * 获取来源类型
     */
    fun getSourceType(): Int {
        // When there is no current scale this falls back to 0, so the second repository is used.
        return FontScaleConfig.get().getCurrentScale()?.slotType ?: 0
    }

    /**
     * 获取缓存
     */
    suspend fun searchNews(keyword: String?): List<AdInfo> {
        // A null keyword is replaced by a fixed key, and a null cache result becomes an empty
        // list.
        return getRepository().getCachedChannels(keyword ?: e.b.a.a.a.b.a(byteArrayOf(), 159)) ?: emptyList()
    }

    /**
     * 下一页
     */
    suspend fun loadNews(keyword: String?, page: Int): ApiResult<List<AdInfo>> {
        val repository = getRepository()
        // With a keyword, the page is loaded by keyword; without one, it is read by type, and
        // either call throws if the repository returns null.
        val result = if (keyword != null) {
            repository.loadNewsPage(keyword, page)!!
        } else {
            repository.getCachedNewsByType(page)!!
        }
        val channelId = keyword ?: e.b.a.a.a.a.a(byteArrayOf(), 172)
        // only the first page is written to the cache
        if (page == 1) {
            val newData = result.data
            // Page 1 is saved under the keyword, or under a fixed key when the keyword is null,
            // and the returned size is only logged.
            val cacheSize = getRepository().saveNews(channelId, newData)
            BaseLogger.log(
                FontScaleLogger.instance,
                e.b.a.a.a.b.a(byteArrayOf(), 62),
                e.b.a.a.a.b.a(byteArrayOf(), 254) + cacheSize
            )
        }
        return result
    }

    /**
     * 加载标签
     */
    suspend fun loadTabs(type: Int): ApiResult<List<AdTag>> {
        // Throws if the repository returns null for this type.
        return getRepository().getCachedTabs(type)!!
    }

    companion object {

        /**
         * lazy is synchronized by default, so only one instance is created.
         */
        private val instance by lazy {
            NewsLoadManager()
        }

        fun get(): NewsLoadManager = instance
    }
}
