/*
 * Holds the tab choice for a news screen and loads that tab's list of AdTag items. selectTab must
 * run before loadTab: it stores type and tabName and fetches the matching pager from
 * FontScaleConfig, and loadTab then asks the repository for tabs of that type, so an early call
 * uses -1. The fragment gets this model scoped to its activity, so the values are shared. The
 * shared news cache is cleared only when the model is cleared.
 */
package com.vellafen.apiimpl.news.fragment

import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderB
import com.vellafen.api.base.BaseViewModel
import com.vellafen.api.model.ApiResult
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdLifecycle
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.log.BaseLogger
import com.vellafen.apiimpl.news.cache2.NewsCacheManager
import com.vellafen.apiimpl.news.repository.NewsRepository

class NewsMultiViewModel(private val repository: NewsRepository) : BaseViewModel() {

    /**
     * 列表数据
     */
    val listData = MutableLiveData<ApiResult<List<AdTag>>>()

    /**
     * 广告
     */
    var pager: AdLifecycle? = null
        private set

    /**
     * 本页面的类型 id
     */
    var type: Int = -1
        private set

    /**
     * 本页面的tab 名称
     */
    var tabName: String = ""
        private set

    /**
     * Logs the choice, then replaces type, tabName and pager on every call; objects that already
     * read the old pager keep it.
     */
    fun selectTab(tabName: String, type: Int) {
        BaseLogger.log(
            FontScaleLogger,
            StringDecoderB.decode(byteArrayOf(), 89),
            StringDecoderB.decode(byteArrayOf(), 254) + tabName
                    + StringDecoderB.decode(byteArrayOf(), 99) + type
        )
        this.type = type
        this.tabName = tabName
        pager = FontScaleConfig.instance.getFontScale(tabName)
    }

    fun loadTab() {
        launch {
            // The ApiResult is assigned to listData as is, so observers get both success and
            // failure results.
            val tabs = repository.getTabs(type)
            listData.value = tabs
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears NewsCacheManager only when this model's type equals FontScaleConfig's counter;
        // other types leave the cache alone.
        if (type == FontScaleConfig.instance.counter) {
            NewsCacheManager.instance.clear()
        }
    }

    companion object {
        init {
            StringDecoderB.decode(byteArrayOf(), 21)
        }
    }
}
