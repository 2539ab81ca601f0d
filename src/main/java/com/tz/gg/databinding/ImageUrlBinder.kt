/*
 * Loads one image URL into an ImageView through Images.with, cross-fading with the default options
 * and showing a light grey color placeholder while the image loads.
 */
package com.tz.gg.databinding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dn.vi.app.base.image.ImageDefaults
import com.dn.vi.app.base.image.Images

class ImageUrlBinder(private val imageUrl: String) : ViewBinder() {

    override fun bind(view: View) {
        // Any view that is not an ImageView is left unchanged.
        val imageView = view as? ImageView ?: return
        Images.with(imageView).load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade(ImageDefaults.defaults()))
                .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
                .into(imageView)
    }
}
