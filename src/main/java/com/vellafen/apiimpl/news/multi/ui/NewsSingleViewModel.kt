/*
 * Pages news for a channel through the repository. Reset loads are posted to refreshLiveData and
 * later pages to loadMoreLiveData. After a failed refresh, the repository's channel data is posted
 * instead if it is non-empty. insertAds interleaves ad items into each list it receives, carrying
 * offset and firstLoad across calls so the spacing continues from page to page; a call with
 * refresh set to true starts each new sequence. pageCounter holds the last page that loaded
 * successfully, and swapVideoToFront reorders a list without touching any of this state.
 */
package com.vellafen.apiimpl.news.multi.ui

import androidx.lifecycle.MutableLiveData
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.view.AdViewSpec
import com.vellafen.api.base.BaseViewModel
import com.vellafen.api.model.ApiResult
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.repository.NewsRepository
import com.vellafen.apiimpl.news.view.CompactNewsViewHolder
import com.vellafen.apiimpl.news.view.FullNewsViewHolder
import com.vellafen.apiimpl.news.view.NewsViewHolder
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(private val repository: NewsRepository) : BaseViewModel() {
    
    companion object {
        init {
            e.b.a.a.a.a.a(byteArrayOf(), 128)
            e.b.a.a.a.b.a(byteArrayOf(), 181)
        }
    }
    
    // 为插入的广告随机选择样式
    private fun newsStyleFor(index: Int): AdViewSpec = when ((0..2).random()) {
        1 -> NewsViewHolder()
        2 -> CompactNewsViewHolder()
        else -> FullNewsViewHolder()
    }
    
    // 刷新结果
    val refreshLiveData = MutableLiveData<ApiResult<List<AdInfo>>>()
    
    // 加载更多结果
    val loadMoreLiveData = MutableLiveData<ApiResult<List<AdInfo>>>()
    
    // 页面计数器，用于跟踪和控制新闻页面
    private val pageCounter = AtomicInteger(0)
    
    // 最后一个广告之后的新闻数量
    private var offset = 0
    // 当前是否尚未插入过广告
    private var firstLoad = true
    // 获取当前广告间隔
    private val adInterval get() = if (firstLoad) FontScaleConfig.instance.minLevel
    else FontScaleConfig.instance.maxLevel
    
    /**
     * 刷新指定频道的新闻，并在广告未就绪时预加载广告
     */
    fun refreshNews(channel: AdTag?) {
        loadNews(true, channel?.value)
        
        // 检查广告是否已准备好，如果没有，则开始加载广告
        val isAdReady = AdManager.instance
            .isAdReady(e.b.a.a.a.b.a(byteArrayOf(), 223))
        
        if (!isAdReady) {
            // 广告未就绪则预加载
            AdManager.instance.preload(e.b.a.a.a.a.a(byteArrayOf(), 126))
        }
    }
    
    /**
     * 加载新闻数据的函数，支持重置重新加载或加载下一页数据
     *
     * @param reset 是否重置数据重新加载，true表示从第一页开始重新加载
     */
    fun loadNews(reset: Boolean, channel: String?) {
        launch {
            // 如果reset为true，则从第一页开始加载；否则从下一页开始加载
            val targetPage = if (reset) 1 else pageCounter.get() + 1
            
            // 获取目标页的新闻列表
            val result = repository.getNewsList(channel, targetPage)
            
            // 当成功获取新闻列表时，更新pageCounter为新的页号
            if (result.isSuccess) {
                // Only success advances the counter, so a failed load-more asks for the same page
                // again next time.
                pageCounter.set(targetPage)
            }
            
            // 根据reset的值决定发布到刷新结果或加载更多结果
            if (reset) {
                refreshLiveData.value = result
                
                // 刷新失败时加载历史数据
                if (!result.isSuccess)
                    // The failed result is posted first and is then replaced by the history data
                    // when any exists.
                    loadHistory(channel)
            } else {
                loadMoreLiveData.value = result
            }
        }
    }
    
    /**
     * 加载历史数据
     */
    private suspend fun loadHistory(channel: String?) {
        repository.getChannels(channel)?.takeIf {
            it.isNotEmpty()
        }?.let {
            refreshLiveData.value = ApiResult.success(it)
        }
    }
    
    /**
     * 插入广告
     * @param refresh 是否刷新
     * @param news 新闻列表
     */
    fun insertAds(refresh: Boolean, news: List<Any>): List<Any> {
        if (FontScaleConfig.instance.isActive) {
            // 不处理新闻列表
            return news
        }
        
        // 新闻需要处理广告插入
        val mutableList: MutableList<Any> = news.toMutableList()
        
        // 重置广告间隙
        if (refresh) {
            firstLoad = true
            offset = 0
        }
        
        // 计算列表中剩余广告间隙
        var t = adInterval - offset
        
        // A negative gap means more items have passed since the last ad than the interval allows,
        // so the next ad goes at the head of the list.
        if (t < 0)
            t = 0
        
        // Example with minLevel 3, maxLevel 5 and ten items after a refresh: an ad goes in at
        // index 3, clearing firstLoad makes the step 5, and the next ad lands at index 9 of eleven
        // items. The loop then ends with t at 15 and twelve items.
        while (t < mutableList.size) {
            val item = NewsItem(e.b.a.a.a.b.a(byteArrayOf(), 223), newsStyleFor(t + 1))
            mutableList.add(t++, item)
            
            firstLoad = false
            // 跳到下一个广告位置
            t += adInterval
        }
        // 记录最后一个广告之后的新闻数量
        offset = mutableList.size - (t - adInterval)
        
        // The offset set above is 12 - (15 - 5) = 2 in the example, so the next page's first ad
        // comes after 5 - 2 = 3 items. When nothing is inserted and t was not clamped, the offset
        // grows by this list's size.
        return mutableList
    }
    
    fun swapVideoToFront(repStories: List<AdInfo>): List<AdInfo> {
        val mutableList = repStories.toMutableList()
        
        // 找到第一个 type 为1的元素及其索引
        val (firstTypeOneIndex, firstTypeOne) = mutableList.withIndex().firstOrNull { it.value.type == 1 }
            ?.let { Pair(it.index, it.value) } ?: Pair(0, null)
        
        // 找到第一个 type 为1的元素，将其与索引为0的元素交换
        // 检查索引是否有效，确保列表中存在type为1的元素且不是列表的第一个元素
        firstTypeOne?.let {
            // Swapping moves the old head into the found slot, so [A, B, C] with only C of type 1
            // becomes [C, B, A]. Otherwise a copy in the same order is returned.
            if (firstTypeOneIndex > 0) {
                Collections.swap(mutableList, firstTypeOneIndex, 0)
            }
        }
        
        return mutableList
    }
}
