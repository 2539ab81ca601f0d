/*
 * Fills each row with its PhotoItem's image: Glide loads the item path into the row's image view
 * with no fade-in.
 */
package com.mc.cpyr.module_photo.g

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_photo.BindingIds
import com.mc.cpyr.module_photo.PhotoIds

class PhotoAdapter :
    BaseQuickAdapter<PhotoItem, BaseViewHolder>(BindingIds.photoItemLayout) {

    override fun convert(holder: BaseViewHolder, item: PhotoItem) {

        // Glide.with on the view ties the request to that view's host lifecycle, and a
        // one-third-size thumbnail of the same source shows first.
        Glide.with(holder.itemView.findViewById<ImageView>(PhotoIds.photoImage))
            .load(item.path)
            .thumbnail(0.33f)
            .dontAnimate()
            .into(holder.itemView.findViewById<ImageView>(PhotoIds.photoImage))
    }
}
