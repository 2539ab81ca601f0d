/*
 * Gives AdViewBuilder a compact layout: getRoot inflates CompactNewsBinding and keeps it. The
 * getters then return its title, logo and media container. Until getRoot runs, each of them
 * returns null.
 */
package com.vellafen.apiimpl.news.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder
import com.vellafen.apiimpl.news.databinding.CompactNewsBinding

class CompactNewsViewHolder : AdViewBuilder() {

    private var binding: CompactNewsBinding? = null

    override fun getTitleView(): TextView? = binding?.title
    override fun getLogoView(): ImageView? = binding?.logo
    override fun getMediaContainer(): ViewGroup?= binding?.mediaContainer
    override fun getRoot(
        context: Context,
        group: ViewGroup,
        adData: AdViewData
    ): View {
        // The view is inflated against group for layout params but not attached, so the caller
        // adds the returned root.
        CompactNewsBinding.inflate(LayoutInflater.from(context), group, false).let {
            binding = it
            return it.root
        }
    }


}
