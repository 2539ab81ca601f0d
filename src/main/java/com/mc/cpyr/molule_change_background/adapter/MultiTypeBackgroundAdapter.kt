/*
 * Multi-type adapter for background items in which type 1 rows show an image and type 2 rows host
 * a native ad. Each ad item keeps its loaded ad in its info field. The first bind requests the ad
 * through AdManager and stores the returned handle, and later binds of the same item reuse it by
 * binding it to the new view holder. The render in the item's extra field is used when present,
 * otherwise a DefaultNativeRender.
 */
package com.mc.cpyr.molule_change_background.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.strings.StringDecoderB
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dn.vi.app.base.image.ImageLoader
import com.dn.vi.app.base.image.ImageTransitions
import com.mc.cpyr.molule_change_background.LayoutIds
import com.mc.cpyr.molule_change_background.ViewIds
import com.mc.cpyr.molule_change_background.model.BackgroundItem
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.model.Callback

class MultiTypeBackgroundAdapter(list: MutableList<BackgroundItem>, private val lifecycleOwner: LifecycleOwner) :
    BaseMultiItemQuickAdapter<BackgroundItem, BaseViewHolder>(list) {
    init {
        //注册两种item类型及其布局：1为图片，2为广告
        addItemType(1, LayoutIds.item_background_image)
        addItemType(2, LayoutIds.item_background_ad)
    }

    override fun convert(holder: BaseViewHolder, item: BackgroundItem) {
        // Any view type other than 1 is handled as an ad row.
        if (holder.itemViewType==1) {
            val ivBg = holder.getView<ImageView>(ViewIds.iv_bg)
            // Loads item.text as the image, with the default transition and a center crop.
            ImageLoader.with(ivBg).load(item.text).transition(DrawableTransitionOptions.with(ImageTransitions.defaultFactory())).centerCrop().into(ivBg)
        } else {
            val container = holder.getView<ViewGroup>(ViewIds.ad_container)
            // A new ad view holder wraps the container on every bind, whether the ad is requested
            // now or reused.
            val adElementViewHolder = ViewHolderFactory.create(container)
            val bias = item.info
            val render = item.extra
            // Because the result is stored on the item, scrolling away and back binds the existing
            // ad instead of requesting another one for that item.
            if (bias == null) {
                //首次
                // 使用AdManager进行广告的请求
                item.info = AdManager.instance.loadAdWithParams(
                    StringDecoderB.decryptString(byteArrayOf(), 202),
                    adElementViewHolder,
                    lifecycleOwner,
                    render ?: DefaultNativeRender(),
                    requestCallback = AdLoadedConsumer
                )
            } else {
                //已加载过，直接bind
                bias.bind(adElementViewHolder, render ?: DefaultNativeRender())
            }
        }
    }

    /**
     * 广告数据的回调
     */
    object AdLoadedConsumer : Callback<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            result.value.source
        }
    }
}
