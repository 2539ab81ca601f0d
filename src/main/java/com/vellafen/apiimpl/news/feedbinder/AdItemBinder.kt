/*
 * Binds ad entries of a news feed into list rows. Each row is a full-width frame container wrapped
 * by a helper from ViewHolderFactory. The ad binder is stored on the NewsItem rather than on the
 * holder, so a recycled row that shows the same item re-attaches the existing ad instead of
 * requesting a new one.
 */
package com.vellafen.apiimpl.news.feedbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.model.Callback
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.result.AdResult
import com.vellafen.apiimpl.news.NewsResIds
import com.vellafen.apiimpl.news.entity.NewsItem

class AdItemBinder(private val lifecycleOwner: LifecycleOwner, private val adCallback: Callback<AdResult<AdRequest>>
) : ItemViewBinder<NewsItem, AdItemBinder.AdViewHolder>() {

    class EmptyMarker

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layout = view as FrameLayout
        val helper = ViewHolderFactory.create(layout)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {


        // The container is built in code rather than inflated; it is tagged with the adContainer
        // id, fills the parent's width and lets its height follow the ad content.
        val layout = FrameLayout(parent.context)
        layout.id = NewsResIds.adContainer
        val mp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.layoutParams = mp
        return AdViewHolder(layout)
    }

    override fun onBindViewHolder(holder: AdViewHolder, item: NewsItem) {
        //当新闻Item回收后广告仍在就复用
        var adBinder = item.adBinder
        // The first bind of an item starts a load through AdManager with the item's key, params
        // and callback, and saves the returned binder on the item for later binds.
        if (adBinder == null) {
            adBinder = AdManager.instance.loadAdWithParams(item.adKey, holder.helper, lifecycleOwner, item.adParams, requestCallback = adCallback)
            item.adBinder = adBinder
        } else {
            // A later bind moves the stored ad onto this holder's helper, passing the current
            // params.
            adBinder.bind(holder.helper, item.adParams)
        }
    }
}
