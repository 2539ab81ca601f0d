/*
 * Builds Glide request options that round bitmap corners with a 60 dp radius, converted to pixels
 * for the device density.
 */
package com.vellafen.module.mine.display

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.vellafen.baselib.util.DensityUtil

/**
 * 说明：与 Glide 结合，生成圆角请求选项。
 */
object RoundedOptions {
    fun roundedOptions(): RequestOptions {
        return RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dp2px(60.0f)))
    }
}
