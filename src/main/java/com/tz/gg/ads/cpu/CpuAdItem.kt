/*
 * News item backed by a content-ad data object. create copies the images, title and type-specific
 * source, time and channel into the item fields. handleClick runs the optional local hook before
 * passing the click to the ad data.
 */
package com.tz.gg.ads.cpu

import android.view.View
import androidx.core.util.Consumer
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.tz.gg.databinding.NewsItem

class CpuAdItem : NewsItem() {
    /**
     * Set by create; calling handleClick on an item not built through create fails because this
     * lateinit is unassigned.
     */
    lateinit var data: IBasicCPUData

    var clickListener: Consumer<View>? = null

    fun setClickUrl(anyUrl: String) {
    }

    fun handleClick(view: View?) {
        // The local hook runs first, so settings such as font size are updated before the ad
        // handles the click.
        clickListener?.accept(view)
        data.handleClick(view)
    }

    companion object CpuAdItemFactory {

        fun create(it: IBasicCPUData): CpuAdItem {
            return CpuAdItem().apply {
                data = it
                setClickUrl(data.contentClickUrl)
                val imageUrls = data.imageUrls
                val smallImageUrls = data.smallImageUrls

                // Three small images are used only when more than two exist. Example: two small
                // images and one large image give just the large one; with no images at all, the
                // thumbnail is used.
                if (!smallImageUrls.isNullOrEmpty() && smallImageUrls.size > 2) {
                    tags = listOf(smallImageUrls[0], smallImageUrls[1], smallImageUrls[2])
                } else if (!imageUrls.isNullOrEmpty()) {
                    tags = listOf(imageUrls[0])
                } else {
                    tags = listOf(data.thumbUrl)
                }

                title = data.title
                // Types that match no branch leave source, formattedTime and channel at their
                // defaults.
                when (data.type) {
                    StringDecoderB.decode(byteArrayOf(), 185) -> {
                        // A null or empty brand name falls back to fixed text.
                        source = data.brandName?.takeIf { it.isNotEmpty() }?.toString()
                            ?: StringDecoderA.decode(byteArrayOf(), 251)
                        formattedTime = StringDecoderB.decode(byteArrayOf(), 82)
                        channel = StringDecoderA.decode(byteArrayOf(), 177)
                    }

                    StringDecoderB.decode(byteArrayOf(), 60) -> {
                        source = data.author
                        formattedTime = data.updateTime
                        channel = StringDecoderA.decode(byteArrayOf(), 160)
                    }
                    StringDecoderA.decode(byteArrayOf(), 22) -> {
                        source = data.author
                        formattedTime = data.updateTime
                        channel = StringDecoderB.decode(byteArrayOf(), 207)
                    }

                    StringDecoderB.decode(byteArrayOf(), 9) -> {
                        source = data.author
                        formattedTime = data.updateTime
                        channel = StringDecoderA.decode(byteArrayOf(), 9)
                    }

                    else -> {}
                }
            }
        }
    }
}
