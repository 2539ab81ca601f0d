/*
 * Binds wallpaper items into card rows by filling the texts, sizing the image to the item's
 * dimensions and starting a Glide load. A loading view stays shown until the load listener hides
 * it. Card clicks go to the listener passed in, along with the row position and the item's URL.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.strings.StringDecoderA
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.model.PhotoInfo
import com.vellafen.openlib.click.setDebouncedClick

class WallpaperBinder(val listener: OnItemClickListener) : ItemViewBinder<PhotoInfo, WallpaperViewHolder>() {

    override fun onBindViewHolder(holder: WallpaperViewHolder, item: PhotoInfo) {
        setDebouncedClick(holder.card) { v ->
            val pos = holder.bindingAdapterPosition
            ConfigAccessor.instance.log(StringDecoderA.decryptString(byteArrayOf(), 112) + pos)
            // Clicks are dropped when the position is missing or the item's label is empty.
            if (pos >= 0 && item.getLabel().isNotEmpty()) {
                listener.onItemClick(v, pos, item.getUrl())
            }
        }

        // Bind text
        holder.title.text = item.getUrl()
        holder.subtitle.text = item.getTitle()
        holder.description.text = item.getSummary()

        // Show loading state
        holder.progressBar.visibility = View.VISIBLE

        // Apply image dimensions
        val layoutParams = holder.image.layoutParams
        // Sizes are in pixels: an item of 300 by 600 makes the view 300 by 600 px. The override
        // below requests the same size, so centerCrop fills the view exactly.
        layoutParams.width = item.getWidth()
        layoutParams.height = item.getHeight()
        holder.image.layoutParams = layoutParams

        // Load the image
        Glide.with(holder.image)
            .load(item.getLabel())
            .override(item.getWidth(), item.getHeight())
            .centerCrop()
            .listener(WallpaperLoadListener(holder))
            .into(holder.image)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): WallpaperViewHolder {
        val view = inflater.inflate(LayoutIds.itemWallpaper, parent, false)
        return WallpaperViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, url: String)
    }

    class WallpaperLoadListener(private val holder: WallpaperViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide still place the drawable into the view after the loading
            // view is hidden.
            holder.progressBar.visibility = View.GONE
            return false
        }
    }
}
