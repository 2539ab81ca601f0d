/*
 * Binds CameraSettings to card rows. It fills three text fields, sizes the image to the item's
 * width and height, and loads the picture with Glide, hiding the loading view once the image is
 * ready. Card taps are debounced and reported through OnCardClickListener.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.model.CameraSettings
import com.vellafen.openlib.click.setDebouncedClick

class CardBinder(val listener: OnCardClickListener) : ItemViewBinder<CameraSettings, CameraItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CameraItemViewHolder {
        val view = inflater.inflate(LayoutIds.cardItem, parent, false)
        return CameraItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: CameraItemViewHolder, settings: CameraSettings) {
        with(holder) {
            // 设置卡片点击监听
            setDebouncedClick(cardView) {
                // The position is read at tap time, so a moved item reports its current index. A
                // negative value means the holder is no longer bound, and the tap is dropped.
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    listener.onCardClick(it, position, settings.previewUrl)
                }
            }

            // 设置文本内容
            titleText.text = settings.previewUrl
            subtitleText.text = settings.captureUrl
            sizeText.text = settings.thumbnailUrl
            // The loading view is shown again on every bind because a recycled holder may have
            // hidden it for an earlier item.
            loadingView.visibility = View.VISIBLE

            // 设置 ImageView 尺寸（根据 width 和 height）
            val params = imageView.layoutParams
            // Both values are pixels and are reused in Glide's override below, so the decoded
            // image matches the view size.
            params.width = settings.width
            params.height = settings.height
            imageView.layoutParams = params

            // 加载缩略图（优先使用 format，否则使用 orientation）
            val imageUrl = when {
                // An empty format falls back to orientation as the load source.
                settings.format.isNotEmpty() -> settings.format
                else -> settings.orientation
            }

            Glide.with(imageView)
                .load(imageUrl)
                .override(settings.width, settings.height)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false keeps Glide's default failure handling, and the loading
                        // view stays visible after a failed load.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 图片加载完成后隐藏加载提示
                        loadingView.visibility = View.GONE
                        // Returning false lets Glide still set the drawable into imageView itself.
                        return false
                    }
                })
                .into(imageView)
        }
    }

    interface OnCardClickListener {
        fun onCardClick(view: View, position: Int, videoUrl: String)
    }
}
