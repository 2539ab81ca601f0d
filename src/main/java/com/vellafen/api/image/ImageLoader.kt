/*
 * Contract for loading arbitrary image data into an ImageView at a given size, with placeholder
 * and error arguments; each method returns a Boolean. ImageLoaderImpl implements it by forwarding
 * to another instance.
 */
package com.vellafen.api.image

import android.widget.ImageView

interface ImageLoader {

    fun loadImage(
        target: ImageView,
        data: Any,
        width: Int,
        height: Int,
        rtlMode: Int,
        placeholder: Int,
        error: Int
    ): Boolean

    fun loadImageSized(
        target: ImageView,
        data: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean
}
