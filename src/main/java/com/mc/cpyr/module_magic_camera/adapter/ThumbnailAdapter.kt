/*
 * Shows each ProcessedImage as a rounded thumbnail with a caption and marks the selected one by
 * its background. The image view is registered for child clicks, so selection is handled by
 * whoever listens to the adapter. A change to isSelect only shows once that row is rebound.
 */
package com.mc.cpyr.module_magic_camera.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dn.vi.app.base.app.AppContextHolder
import com.mc.cpyr.module_magic_camera.DrawableIds
import com.mc.cpyr.module_magic_camera.LayoutIds
import com.mc.cpyr.module_magic_camera.ViewIds
import com.mc.cpyr.module_magic_camera.model.ProcessedImage
import org.jetbrains.anko.dip

class ThumbnailAdapter(data: MutableList<ProcessedImage>) : BaseQuickAdapter<ProcessedImage, BaseViewHolder>(
    LayoutIds.itemThumbnail, data) {

    init {
        addChildClickViewIds(ViewIds.thumbnailImage)
    }

    override fun convert(helper: BaseViewHolder, item: ProcessedImage) {
        val iv = helper.getView<AppCompatImageView>(ViewIds.thumbnailImage)

        if (item.isSelect) {
            iv.setBackgroundResource(DrawableIds.thumbnailBgProcessed)
        } else {
            iv.setBackgroundResource(DrawableIds.thumbnailBgDefault)
        }

        // CenterCrop runs before RoundedCorners, so the 12dp radius rounds the cropped bitmap's
        // edges rather than the source image's. That radius is converted to pixels through the app
        // context. Loading into iv replaces any earlier request on the same recycled view.
        Glide.with(iv).load(item.bt).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(AppContextHolder.getContext().dip(12)))).into(iv)

        helper.setText(ViewIds.thumbnailText, item.decr)
    }

}
