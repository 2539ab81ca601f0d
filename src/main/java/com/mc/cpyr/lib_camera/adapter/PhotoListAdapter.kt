/*
 * Binds each PhotoInfo to a list row: the three text fields are filled, the image view is resized
 * to the item's width and height, and Glide loads the item's label into it at that same size. A
 * loading view is shown at bind time and hidden by ImageLoadListener once the image is ready, so
 * each listener holds the holder of the row it was made for.
 */
package com.mc.cpyr.lib_camera.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.ResIds
import com.mc.cpyr.lib_camera.model.PhotoInfo

internal class PhotoListAdapter(list: MutableList<PhotoInfo>) :
    BaseQuickAdapter<PhotoInfo, BaseViewHolder>(LayoutIds.photoItem, list) {
    init {
        // Registers this child view so taps on it reach the adapter's item-child click listener.
        addChildClickViewIds(ResIds.itemClickView)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoInfo) {
        holder.setText(ResIds.urlText, item.getUrl())
        holder.setText(ResIds.titleText, item.getTitle())
        holder.setText(ResIds.summaryText, item.getSummary())
        // Shown again on every bind because rows are reused and an earlier load may have hidden
        // it.
        holder.setVisible(ResIds.loadingView, true)

        val image = holder.getView<ImageView>(ResIds.photoImage)

        // Assigning layoutParams back makes the view request a new layout, so the new size takes
        // effect.
        image.layoutParams.apply {
            width = item.getWidth()
            height = item.getHeight()
            image.layoutParams = this
        }
        // override() decodes at the pixel size the view was just given, e.g. 300x200, and
        // centerCrop fills that box by trimming the longer side.
        Glide.with(image).load(item.getLabel()).override(item.getWidth(), item.getHeight())
            .centerCrop().listener(ImageLoadListener(holder))
            .into(image)
    }

    class ImageLoadListener(val holder: BaseViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves the failure to Glide's normal handling; the loading view
            // stays visible.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            holder.setVisible(ResIds.loadingView, false)
            return false
        }


    }
}
