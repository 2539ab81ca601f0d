/*
 * Content-ad source that takes its tab list from a PrimaryItemSource and inherits ad loading
 * unchanged.
 */
package com.tz.gg.ads.cpu

import android.content.Context
import com.tz.gg.databinding.MessageRepository

class BaiduCpuAdSource(adType: String, context: Context, placementId: String) :
    BaseCpuAdSource(adType, context, placementId) {

    override val fallbackSource: MessageRepository.MessageSource = PrimaryItemSource()

}
