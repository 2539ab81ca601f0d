/*
 * Builds an ad view from a ShapeImageBinding layout: getRoot inflates it and saves the binding,
 * and the getters then return its subtitle, title, label, container and image views. A getter
 * called before getRoot throws because the binding is lateinit.
 */
package com.mc.cpyr.lib_camera.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mc.cpyr.lib_camera.layout.ShapeImageBinding
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder

class CameraAdViewHolderText : AdViewBuilder() {
    private lateinit var binding: ShapeImageBinding

    override fun getRoot(context: Context, parent: ViewGroup, data: AdViewData): View {
        binding = ShapeImageBinding.inflateView(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getDescView(): TextView {
        return binding.subtitle
    }

    /**
     * As in CameraAdViewHolderFull, the action button role uses title and the title role uses
     * label.
     */
    override fun getActionButtonView(): TextView {
        return binding.title
    }

    override fun getTitleView(): TextView {
        return binding.label
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.container
    }

    override fun getIconView(): ImageView {
        return binding.image
    }

}
