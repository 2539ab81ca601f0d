/*
 * Builds a native ad layout whose binding includes a looping Lottie animation, inflated and
 * started inside getRoot. Like the highlight variant it also exposes an icon view, and every
 * getter depends on getRoot having run first.
 */
package com.vellafen.admodule.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.strings.StringDecoderB
import com.airbnb.lottie.LottieDrawable
import com.vellafen.admodule.databinding.LottieBinding
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder

class LottieAdView : AdViewBuilder() {
    /**
     * Assigned only in getRoot; any getter called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LottieBinding

    override fun getCloseView(): View {
        return binding.closeView
    }

    override fun getDescView(): TextView {
        return binding.descView
    }

    override fun getIconView(): ImageView {
        return binding.iconView
    }


    override fun getLogoView(): ImageView {
        return binding.logoView
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getRoot(context: Context, root: ViewGroup, adViewData: AdViewData): View {
        binding = LottieBinding.inflate(LayoutInflater.from(context), root, false)
        // The image folder is set before setAnimation so the animation can find its image assets,
        // then INFINITE repeat makes playAnimation loop until the view stops it.
        binding.lottieView.apply {
            imageAssetsFolder = StringDecoderB.decryptString(byteArrayOf(), 23)
            setAnimation(StringDecoderB.decryptString(byteArrayOf(), 82))
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }
}
