/*
 * Builds the text-style ad layout from TextAdBinding and exposes its logo, title, media container
 * and description views to the AdViewBuilder base. getRoot must be called before the getters,
 * which all read the binding it keeps.
 */
package com.vellafen.admodule.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.admodule.databinding.TextAdBinding
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder

class TextAdView internal constructor() : AdViewBuilder() {

    private lateinit var binding: TextAdBinding
    /**
     * The root is inflated without attaching to group. A later call overwrites binding, so the
     * getters follow the most recent layout.
     */
    override fun getRoot(context: Context, group: ViewGroup, viewData: AdViewData): View {
        LayoutInflater.from(context).let { inflater ->
            TextAdBinding.inflate(inflater, group, false).let {
                binding = it
                return it.root
            }
        }
    }

    override fun getLogoView(): ImageView? = binding.logoImage

    override fun getTitleView(): TextView? = binding.titleText

    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer

    override fun getDescView(): TextView? = binding.descriptionText
}
