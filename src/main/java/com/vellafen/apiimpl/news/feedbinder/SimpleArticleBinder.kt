/*
 * Renders an AdInfo as a text-only row from the simpleArticle layout. It sets the slot id, title
 * and image URL directly, with no visibility changes or image loading. A lazily created
 * AdClickViews listing those three views, with an empty second list, goes to the info's tracker
 * after each bind.
 */
package com.vellafen.apiimpl.news.feedbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.api.base.binding.BaseMultiTypeAdapter
import com.vellafen.api.analytics.ad.entity.AdClickViews
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.apiimpl.news.LayoutIds
import com.vellafen.apiimpl.news.databinding.SimpleArticleBinding

class SimpleArticleBinder(private val sourceId: String) : BaseMultiTypeAdapter<AdInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.simpleArticle, parent, false)
        return SimpleArticleHolder(view)
    }

    private inner class SimpleArticleHolder(view: View) :
        BaseMultiTypeAdapter.BindingViewHolder<AdInfo, SimpleArticleBinding>(view) {

        /**
         * Created on the first bind and kept for the holder's lifetime, so each rebind gives the
         * tracker the same instance.
         */
        private val lazyViewInfo = lazy {
            AdClickViews(
                sourceId, itemView.rootView, arrayListOf(
                    binding.slotIdText, binding.titleText, binding.imageUrlText
                ), arrayListOf()
            )
        }

        /**
         * 广告布局控件
         */
        private val viewInfo by lazyViewInfo

        override fun bind(data: AdInfo) {
            binding.slotIdText.text = data.slotId
            binding.titleText.text = data.title
            binding.imageUrlText.text = data.imageUrl
            data.tracker?.accept(viewInfo)
        }
    }
}
