/*
 * Renders an AdInfo as a grid row from the imageGrid layout. The slot id and image URL are shown
 * as text, and the first three tags are loaded as images into a container. At the end of each
 * bind, a lazily built AdClickViews bundle goes to the info's tracker.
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
import com.vellafen.apiimpl.news.databinding.ImageGridBinding

class ImageGridBinder(private val sourceId: String) : BaseMultiTypeAdapter<AdInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {

        val view = inflater.inflate(LayoutIds.imageGrid, parent, false)
        return ImageGridHolder(view)
    }

    private inner class ImageGridHolder(view: View) :
        BaseMultiTypeAdapter.BindingViewHolder<AdInfo, ImageGridBinding>(view) {

        private val lazyViewInfo =
            lazy {
                // The first list holds the slot id text, the URL text and the image container. The
                // second list is empty.
                AdClickViews(
                    sourceId, itemView.rootView, arrayListOf(
                        binding.slotIdText, binding.imageUrlText, binding.imageContainer
                    ), arrayListOf(
                    )
                )
            }

        /**
         * 广告布局控件
         */
        private val viewInfo by lazyViewInfo

        override fun bind(data: AdInfo) {
            binding.slotIdText.text = data.slotId
            binding.imageUrlText.text = data.imageUrl

            val tags = data.tags
            // A null or empty tag list hides the whole container. Otherwise the container is shown
            // and tags 0, 1 and 2 are loaded into the first, second and third image views in that
            // order.
            if (tags.isNullOrEmpty()) {
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.imageContainer.visibility = View.VISIBLE
                ImageLoaderImpl.instance.loadImageDefaultScaled(binding.firstImage, tags[0])
                ImageLoaderImpl.instance.loadImageDefaultScaled(binding.secondImage, tags[1])
                ImageLoaderImpl.instance.loadImageDefaultScaled(binding.thirdImage, tags[2])
            }

            // The tracker is called whether or not the image container is visible.
            data.tracker?.accept(viewInfo)
        }
    }
}
