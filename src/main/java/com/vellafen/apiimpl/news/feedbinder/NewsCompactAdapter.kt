/*
 * Inflates a compact news row and fills it from an AdInfo: title and summary text, then a cover
 * image loaded from the first tag, then a view bundle passed to the item's tracker. The inner
 * holder reads the adapter's cid, so each bundle from one adapter carries the same cid.
 */
package com.vellafen.apiimpl.news.feedbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.api.base.binding.BaseMultiTypeAdapter
import com.vellafen.api.analytics.ad.entity.AdClickViews
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.image.ImageLoaderImpl
import com.vellafen.apiimpl.news.LayoutIds
import com.vellafen.apiimpl.news.databinding.NewsCompactBinding

class NewsCompactAdapter(private val cid: String) : BaseMultiTypeAdapter<AdInfo>() {
    override fun onCreateViewHolder(parent: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        return  NewsCompactViewHolder(parent.inflate(LayoutIds.newsCompact, container, false))
    }

    private inner class NewsCompactViewHolder(view: View) : BaseMultiTypeAdapter.BindingViewHolder<AdInfo, NewsCompactBinding>(view){
        /**
         * Built once per holder on first bind; its view list orders title, cover, then summary.
         */
        private val item by lazy {
            AdClickViews(cid, view.rootView, arrayListOf<View>(binding.titleText, binding.coverImage, binding.summaryText),
                mutableListOf()
            )
        }

        override fun bind(data: AdInfo) {
            binding.titleText.text = data.slotId
            binding.summaryText.text = data.imageUrl
            val tags = data.tags
            // Only the first tag is used; null or empty tags give an empty string.
            val images: String = if(!tags.isNullOrEmpty()) tags[0] else ""
            ImageLoaderImpl.getInstance().loadImageScaled(binding.coverImage, images)
            // Runs only when tracker is non-null, after the views are filled.
            data.tracker?.accept(item)
        }

    }
}
