/*
 * Builds the compact ad layout for the ad library. getRoot inflates a view binding, and the
 * getters then hand out the logo, title, description, action button and media container from that
 * binding.
 */
package com.tz.gg.zz.nfs.adview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder
import com.tz.gg.zz.nfs.databinding.CompactAdBinding

class CompactAdView : AdViewBuilder() {

    /**
     * This is set only in getRoot, so every getter throws if it runs before getRoot. A second
     * getRoot call replaces the views.
     */
    private lateinit var binding: CompactAdBinding

    override fun getRoot(context: Context, parent: ViewGroup, viewData: AdViewData): View {
        // The parent supplies only layout params here; the root is not attached to it.
        binding = CompactAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getLogoView(): ImageView {
        return binding.logo
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getDescView(): TextView {
        return binding.desc
    }

    override fun getActionButtonView(): TextView {
        return binding.actionButton
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }
}
