/*
 * Builds the media-style ad layout from MediaAdBinding and exposes only its logo view and media
 * container to the AdViewBuilder base. The getters depend on getRoot having stored the binding
 * first.
 */
package com.vellafen.admodule.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.vellafen.admodule.databinding.MediaAdBinding
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder

class MediaAdView internal constructor() : AdViewBuilder() {

    private lateinit var binding: MediaAdBinding
    override fun getRoot(context: Context, group: ViewGroup, viewData: AdViewData): View {
        LayoutInflater.from(context).let { inflater ->
            MediaAdBinding.inflate(inflater, group, false).let {
                binding = it
                // Because let is inline, this return leaves getRoot itself and yields the
                // unattached root view.
                return it.root
            }
        }
    }

    override fun getLogoView(): ImageView? = binding.logoImage

    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer
}
