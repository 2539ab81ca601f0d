/*
 * Builds an ad view with a close control: getRoot inflates CameraAdLayoutClose and keeps its
 * binding, and the getters return the action button, media container, title and close views from
 * that binding.
 */
package com.mc.cpyr.lib_camera.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mc.cpyr.lib_camera.layout.CameraAdLayoutClose
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder

// The constructor arguments are accepted but not used.
class CameraAdViewHolderClose(width: Int, height: Int) : AdViewBuilder() {
    private lateinit var binding: CameraAdLayoutClose

    override fun getRoot(context: Context, parent: ViewGroup, data: AdViewData): View {
        // Every getter below reads this lateinit binding, so calling one before getRoot throws.
        binding = CameraAdLayoutClose.inflateView(LayoutInflater.from(context), parent, false)
        return binding.root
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

    override fun getCloseView(): View = binding.closeButton
}
