/*
 * Loads an image into an ImageView through Glide, applying size, rounding and placeholder options
 * only when their values are set.
 */
package com.vellafen.api.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** The api's image loader: Glide, sized when a size is given, corners rounded by the radius. */
class GlideImageLoader : ImageLoader {

    override fun loadImage(
        target: ImageView, data: Any, width: Int, height: Int, rtlMode: Int, placeholder: Int, error: Int
    ): Boolean {
        var request = Glide.with(target).load(data)
        // A size is applied only when both sides are positive; for example, 200 by 0 keeps Glide's
        // own sizing.
        if (width > 0 && height > 0) request = request.override(width, height)
        if (rtlMode > 0) request = request.transform(RoundedCorners(rtlMode))
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error)
        request.into(target)
        // True means the request was started; Glide loads asynchronously.
        return true
    }

    override fun loadImageSized(
        target: ImageView, data: Any, width: Int, height: Int, placeholder: Int, error: Int
    ): Boolean = loadImage(target, data, width, height, 0, placeholder, error)
}
