/*
 * Binds ImageSize items to wrap-height ad containers and asks AdManager to load the slotId ad into
 * each one, tied to lifecycleOwner.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.view.CameraAdViewHolderClose
import com.mc.cpyr.lib_common.ad.AdManager

class AdItemBinder(private val lifecycleOwner: LifecycleOwner, private var slotId: String) :
    ItemViewBinder<ImageSize, AdContainerHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdContainerHolder {
        return AdContainerHolder.createWrapHeightHolder(parent)
    }

    /**
     * Every bind, including a rebind of a recycled holder, calls loadAd again. The item's width
     * and height go to CameraAdViewHolderClose, and the trailing lambda does nothing.
     */
    override fun onBindViewHolder(holder: AdContainerHolder, item: ImageSize) {
        AdManager.loadAd(
            slotId,
            holder.itemView as ViewGroup, lifecycleOwner,
            CameraAdViewHolderClose(
                item.width,
                item.height
            )
        ) {

        }
    }

}
