/*
 * Supplies a lock-screen ad layout to the AdViewBuilder base: getRoot inflates the binding and
 * each getter returns one view from it. The getters read a lateinit binding, so they throw if
 * called before getRoot has run.
 */
package com.tz.gg.lock.empty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.api.ad.result.AdViewData
import com.vellafen.api.ad.view.AdViewBuilder
import com.tz.gg.zz.nfs.databinding.LockAdBinding

class LockAdViewHolder : AdViewBuilder() {


    private lateinit var binding: LockAdBinding

    override fun getTitleView(): TextView? {
        return binding.title
    }

    override fun getDescView(): TextView? {
        return binding.desc
    }


    override fun getIconView(): ImageView? {
        return binding.icon
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getLogoView(): ImageView? {
        return binding.logo
    }

    override fun getActionButtonView(): TextView? {
        return binding.actionButton
    }

    override fun getRoot(context: Context, parent: ViewGroup, data: AdViewData): View {

        // Passing false leaves attaching the root to the caller; each call replaces the binding,
        // so the getters then return views from the newest layout.
        binding = LockAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }


}
