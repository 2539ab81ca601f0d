/*
 * Renders an AdInfo as an article-style row from the articleItem layout, filling the slot id, tag
 * image, extra text, subtitle image and action button text. After the views are filled, it hands
 * them to the info's tracker. The AdClickViews bundle is built once per holder and then reused on
 * every rebind.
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
import com.vellafen.apiimpl.news.databinding.ArticleItemBinding

class ArticleBinder(private val sourceId: String) : BaseMultiTypeAdapter<AdInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {

        val view = inflater.inflate(LayoutIds.articleItem, parent, false);

        return ArticleHolder(view)
    }

    private inner class ArticleHolder(view: View) :
        BaseMultiTypeAdapter.BindingViewHolder<AdInfo, ArticleItemBinding>(view) {

        /**
         * Built on the first bind, when binding is first used. The first list holds the five
         * content views and the second holds only labelText, all under this binder's sourceId.
         */
        private val lazyViewInfo =
            lazy {
                AdClickViews(
                    sourceId, itemView.rootView, arrayListOf(
                        binding.slotIdText, binding.tagImage, binding.extraText, binding.subtitleImage, binding.actionButton
                    ), arrayListOf(
                        binding.labelText
                    )
                )
            }

        /**
         * 广告布局控件
         */
        private val viewInfo by lazyViewInfo

        override fun bind(data: AdInfo) {
            val slotId = data.slotId
            // A null or empty slot id hides the text view. Otherwise the view is made visible
            // again, which is needed because a recycled holder may have been hidden by an earlier
            // item.
            if (slotId.isNullOrEmpty()) {
                binding.slotIdText.visibility = View.GONE
            } else {
                binding.slotIdText.visibility = View.VISIBLE
                binding.slotIdText.text = slotId
            }

            // Only the first tag is shown. A null or empty tag list falls back to an empty string.
            ImageLoaderImpl.instance.loadImageDefaultScaled(binding.tagImage, data.tags?.firstOrNull() ?: "")
            val title = data.extra ?: e.b.a.a.a.a.a(byteArrayOf(), 132)
            binding.extraText.text = title
            // The button label is chosen only by the enabled flag.
            binding.actionButton.text =
                (if (data.enabled) e.b.a.a.a.b.a(byteArrayOf(), 117) else e.b.a.a.a.b.a(byteArrayOf(), 96))
            ImageLoaderImpl.instance.loadImageDefaultScaled(binding.subtitleImage, data.subtitle ?: "")
            // The tracker runs last, after every view already holds this item's data.
            data.tracker?.accept(viewInfo)
        }
    }
}
