/*
 * Loads a network image only after layout has given the view a size, sizing the request from that
 * layout. An atomic flag limits loading to once per URL across repeated layout passes. setImageUrl
 * clears the flag and requests layout, which starts the load for a new URL.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.vellafen.api.core.image.ImageLoader
import com.vellafen.api.util.SizeUtils
import guard.runtime.text.codec.impl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AdImageView : AppCompatImageView {
    private var imageUrl: String = ""
    private val loadStarted = AtomicBoolean(false)

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 37)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(
        context,
        set,
        defStyle
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        // An empty URL never loads; compareAndSet lets only the first layout after a URL change
        // issue the request.
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            // If either side is positive, the request is a square bounded by the larger side, so a
            // 300x0 layout asks for 300x300. If both are zero, it falls back to 360x640 dp.
            if (w > 0 || h > 0) {
                val maxSize = kotlin.math.max(w, h)
                ImageLoader.getInstance().loadImage(this, imageUrl, 0, maxSize, maxSize)
            } else {
                val fbW = SizeUtils.dp2px(360f)
                val fbH = SizeUtils.dp2px(640f)
                ImageLoader.getInstance().loadImage(this, imageUrl, 0, fbW, fbH)
            }
        }
    }

    fun setImageUrl(url: String) {
        // Setting the same URL again does nothing, so an already started load is not repeated.
        if (url != imageUrl) {
            imageUrl = url
            loadStarted.set(false)
            requestLayout()
        }
    }
}
