package com.vellafen.apiimpl.news.ui

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdLifecycle
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback
import com.vellafen.apiimpl.news.NewsColors
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.feedbinder.AdItemBinder
import com.vellafen.apiimpl.news.feedbinder.ArticleBinder
import com.vellafen.apiimpl.news.feedbinder.ImageGridBinder
import com.vellafen.apiimpl.news.feedbinder.NewsCardAdapter
import com.vellafen.apiimpl.news.feedbinder.NewsCompactAdapter
import com.vellafen.apiimpl.news.feedbinder.SimpleArticleBinder
import com.vellafen.apiimpl.news.widget.NewsTabView
import kotlin.reflect.KClass

object NewsTabFactory {
    fun registerAdBinders(activity: FragmentActivity, adapter: MultiTypeAdapter, adLifecycle: AdLifecycle?) {
        adapter.register(NewsItem::class, AdItemBinder(activity,
            Callback<AdResult<AdRequest>> { result ->
                when (result.status) {
                    AdStatus.ERROR -> adLifecycle?.preloadAd(activity, result.value)
                    AdStatus.SHOW_SUCCESS -> adLifecycle?.loadAd(activity, result.value)
                    AdStatus.CLICK -> adLifecycle?.refreshAd(activity, result.value)
                    else -> {}
                }
            }
        ))
    }
    
    fun registerNewsBinders(context: FragmentActivity, adapter: MultiTypeAdapter, channel: String) {
        adapter.register(AdInfo::class)
            .to(NewsCardAdapter(channel),ImageGridBinder(channel),NewsCompactAdapter(channel),
                ArticleBinder(channel),SimpleArticleBinder(channel))
            .withKotlinClassLinker(ViewTypeSelector())
    }

    // 按条目类型和 tags 数量选择对应的 binder
    private class ViewTypeSelector : (Int, AdInfo) -> KClass<out ItemViewDelegate<AdInfo, *>> {
        override fun invoke(p: Int, item: AdInfo): KClass<out ItemViewDelegate<AdInfo, *>> {
            return when {
                item.type == 4 -> ArticleBinder::class
                item.type == 3 -> NewsCompactAdapter::class
                (item.tags?.size ?: 0) >= 3 -> ImageGridBinder::class
                (item.tags?.size ?: 0) > 0 -> NewsCardAdapter::class
                else -> SimpleArticleBinder::class
            }
        }

    }

    fun createTabView(context: Context, tab: AdTag): TextView {
        val textView = NewsTabView(context).apply {
            text = tab.key
            setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(ContextCompat.getColorStateList(context, NewsColors.tabText))
        }
        return textView
    }
}
