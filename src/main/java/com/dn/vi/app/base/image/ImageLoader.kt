package com.dn.vi.app.base.image

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Loads images with Glide, for the lifecycle of the page that holds the view. */
object ImageLoader {

    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}

/** Other names of [ImageLoader]. */
typealias Images = ImageLoader

typealias GlideApp = ImageLoader
