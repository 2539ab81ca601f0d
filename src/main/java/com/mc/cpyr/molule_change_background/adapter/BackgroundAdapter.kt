/*
 * Binds each ImgInfo to a list cell: Glide loads its url with 8dp rounded corners while a loading
 * view is shown, and a selected marker appears only on the cell at the stored position. The nested
 * listener hides the loading view once a drawable is ready, and on failure the loading view stays
 * visible. setSelectedPosition only stores the index, which convert reads on the next bind, so the
 * highlight changes only once cells are rebound.
 */
package com.mc.cpyr.molule_change_background.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.lib_camera.network.ImgInfo
import com.mc.cpyr.lib_common.ui.dp2px
import com.mc.cpyr.molule_change_background.LayoutIds
import com.mc.cpyr.molule_change_background.ViewIds

class BackgroundAdapter(list: MutableList<ImgInfo>) : BaseQuickAdapter<ImgInfo, BaseViewHolder>(
    LayoutIds.itemBackground,list) {

    /**
     * -1 marks nothing selected, since no adapter position is negative.
     */
    private var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: ImgInfo) {
        val imgView = holder.getView<ImageView>(ViewIds.backgroundImage)
        // Shown on every bind because a recycled holder may still have it hidden from an earlier
        // image.
        holder.setVisible(ViewIds.loadingView,true)
        Glide.with(imgView)
            .load(item.url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(dp2px(8f))))
            .listener(ImageLoadListener(holder))
            .into(imgView)

        val selectedIndex = holder.adapterPosition
        if (selectedPosition == selectedIndex) {
            holder.setVisible(ViewIds.selectedView,true)
        } else {
            holder.setVisible(ViewIds.selectedView,false)
        }
    }

    class ImageLoadListener(private val holder: BaseViewHolder):RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            holder.setVisible(ViewIds.loadingView,false)
            // Returning false lets Glide still put the drawable into the ImageView.
            return false
        }

    }

    fun setSelectedPosition(index: Int){
        this.selectedPosition = index
    }
}
