/*
 * Binds photo items into a list row, loading the item's label into the image with rounded corners
 * and picking a badge picture from the item's id.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.strings.StringDecoderB
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.ResourceIds
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.mc.cpyr.lib_common.ui.dpToPx

class ImageViewBinder : ItemViewBinder<PhotoInfo, ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, item: PhotoInfo) {
        // The 12 dp radius is converted to pixels before it reaches the corner transformation, so
        // the corner size scales with screen density.
        Glide.with(holder.image).load(item.getLabel()).apply(RequestOptions.bitmapTransform(RoundedCorners(dpToPx(12)))).into(holder.image)
        // Only an id equal to this decoded string gets the first badge resource; all other ids get
        // the second.
        if (item.getId() == StringDecoderB.decryptString(byteArrayOf(), 229)) {
            Glide.with(holder.badge).load(ResourceIds.firstId).into(holder.badge)
        } else {
            Glide.with(holder.badge).load(ResourceIds.secondId).into(holder.badge)
        }
    }
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ImageViewHolder {
        val view = inflater.inflate(LayoutIds.itemPhoto, parent, false)
        return ImageViewHolder(view)
    }
}
