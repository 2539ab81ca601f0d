/*
 * Builds a native ad layout from a view binding, optionally recoloring the title with a decoded
 * color string. The host calls getRoot first to inflate the binding; each other getter reads from
 * that binding.
 */
package com.vellafen.admodule.nativead

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.strings.StringDecoderA
import com.vellafen.admodule.databinding.HighlightTitleBinding
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder

class HighlightTitleAdView(
        private val highlightTitle: Boolean
) : AdViewBuilder() {

    /**
     * Set only inside getRoot; calling any view getter before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HighlightTitleBinding

    override fun getCloseView(): View {
        return binding.closeView
    }

    override fun getDescView(): TextView {
        return binding.descView
    }

    override fun getLogoView(): ImageView {
        return binding.logoView
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getRoot(context: Context, root: ViewGroup, adViewData: AdViewData): View {
        // attachToRoot is false, so the caller must add the returned view to the parent itself.
        binding = HighlightTitleBinding.inflate(LayoutInflater.from(context), root, false)
        if (highlightTitle) {
            // Color.parseColor throws IllegalArgumentException when the decoded text is not a
            // parsable color.
            binding.titleView.setTextColor(Color.parseColor(StringDecoderA.decryptString(byteArrayOf(), 50)))
        }
        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

}
