/*
 * Binds CameraSettings to image rows. A tap logs through ConfigAccessor's config and then reports
 * the adapter position. The image source is chosen by comparing outputDir with two decoded
 * strings.
 */
package com.mc.cpyr.lib_camera.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.strings.StringDecoderA
import com.bumptech.glide.Glide
import com.dn.vi.app.base.app.ScreenInfo
import com.drakeet.multitype.ItemViewBinder
import com.mc.cpyr.lib_camera.LayoutIds
import com.mc.cpyr.lib_camera.image.ConfigAccessor
import com.mc.cpyr.lib_camera.model.CameraSettings

/**
 * Binder：绑定图片数据到 ImageItemHolder
 */
class ImageItemBinder(val listener: OnItemClickListener) :
    ItemViewBinder<CameraSettings, ImageItemHolder>() {

    /**
     * 创建 ViewHolder，加载 item 布局
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageItemHolder {
        val view = inflater.inflate(LayoutIds.imageItem, parent, false)
        return ImageItemHolder(view)
    }

    /**
     * 绑定数据到视图
     */
    override fun onBindViewHolder(holder: ImageItemHolder, settings: CameraSettings) {
        // 设置点击监听
        holder.container.setOnClickListener {
            ConfigAccessor.instance.config.log(StringDecoderA.decryptString(byteArrayOf(), 3))
            val position = holder.bindingAdapterPosition
            listener.onItemClick(it, position)
        }

        // 根据 outputDir 加载不同的图片地址
        when (settings.outputDir) {
            // This branch loads settings.orientation and the next loads settings.format, both
            // sized to the ScreenInfo screen width and height.
            StringDecoderA.decryptString(byteArrayOf(), 120) -> {
                ScreenInfo.instance.run {
                    Glide.with(holder.imageView).load(settings.orientation)
                        .override(width(), height()).into(holder.imageView)
                }
            }

            // When outputDir matches neither string, nothing is loaded, so a recycled holder keeps
            // its earlier image.
            StringDecoderA.decryptString(byteArrayOf(), 112) -> {
                ScreenInfo.instance.run {
                    Glide.with(holder.imageView).load(settings.format)
                        .override(width(), height()).into(holder.imageView)
                }
            }

            else -> {
            }
        }
    }

    /**
     * 点击事件接口
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
