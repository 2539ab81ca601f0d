/*
 * Builds a compact ad view: getRoot inflates CameraAdLayoutCompact and stores the binding, and the
 * getters return its description, action button, media container, title and icon views. No close
 * view is overridden here.
 */
package com.mc.cpyr.lib_camera.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mc.cpyr.lib_camera.layout.CameraAdLayoutCompact
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder

class CameraAdViewHolderCompact : AdViewBuilder() {
    private lateinit var binding: CameraAdLayoutCompact

    override fun getRoot(context: Context, parent: ViewGroup, data: AdViewData): View {
        // Each call replaces the stored binding, so the getters return views from the most
        // recently inflated layout, and they throw if called before the first inflation.
        binding = CameraAdLayoutCompact.inflateView(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getDescView(): TextView {
        return binding.descText
    }

    override fun getActionButtonView(): TextView {
        return binding.actionButton
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

    override fun getTitleView(): TextView {
        return binding.titleText
    }

    override fun getIconView(): ImageView {
        return binding.iconImage
    }
}
