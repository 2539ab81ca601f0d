/*
 * Binds ad slots as RecyclerView rows through the multitype library. onCreateViewHolder inflates
 * the row, and each ViewHolder wraps its ad container in a ViewGroupHolder. onBindViewHolder
 * either starts a load through AdManager or reattaches the slot's existing loader to that holder.
 * The loader returned by the first load is stored on the AdSlot itself, so the item, not the view,
 * carries it when rows are recycled. Load results leave this class only as AdStatus values passed
 * to adStatusConsumer.
 */
package com.vellafen.admodule.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.admodule.R
import com.vellafen.admodule.model.AdSlot
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewGroupHolder
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.model.Callback

class AdViewBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val adStatusConsumer: Callback<AdStatus>,
) : ItemViewBinder<AdSlot, AdViewBinder.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val container: FrameLayout = view.findViewById(R.id.ad_container)
        /**
         * Built once per ViewHolder, so a recycled row hands the same wrapper to every slot bound
         * into it.
         */
        val viewGroupHolder: ViewGroupHolder = ViewHolderFactory.create(container)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_ad, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AdSlot) {
        // Copied to a local so the null check can smart-cast it, since the property is reassigned
        // below.
        val adListener = item.adListener
        if (adListener == null) {
            // First bind: load the ad and keep the loader on the item for later binds
            item.adListener = AdManager.getInstance().loadAdWithParams(
                item.slotId,
                holder.viewGroupHolder,
                lifecycleOwner,
                item.config ?: DefaultNativeRender(),
                requestCallback = object : Callback<AdResult<AdRequest>> {
                    override fun accept(result: AdResult<AdRequest>) {
                        val value = result.value
                        val source = value.source
                        // Only the status is forwarded, so listeners learn how the load went but
                        // never receive the request itself.
                        adStatusConsumer.accept(result.status)
                    }
                }
            )
        } else {
            adListener.bind(holder.viewGroupHolder, item.config ?: DefaultNativeRender())
        }
    }
}
