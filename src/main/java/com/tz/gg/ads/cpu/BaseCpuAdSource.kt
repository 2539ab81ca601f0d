/*
 * Turns the content-ad loader into a MessageSource. Tab lists come from the subclass's fallback
 * source, and each page load requests ads and converts them to CpuAdItem news items. The ad type
 * string is parsed once and cached. Every item produced gets a click hook that copies the current
 * settings mode into the loader's font size, so later requests use it.
 */
package com.tz.gg.ads.cpu

import android.content.Context
import android.view.View
import androidx.core.util.Consumer
import app.strings.StringDecoderB
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.tz.gg.pipe.settings.SettingsStore
import com.tz.gg.databinding.MessageRepository
import com.tz.gg.databinding.NewsChannel
import com.tz.gg.databinding.NewsItem
import com.tz.gg.ads.baidu.api.BaiduCpuAdLoader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

abstract class BaseCpuAdSource(
    private val adType: String,
    private val context: Context,
    val placementId: String
) : MessageRepository.MessageSource {

    abstract val fallbackSource: MessageRepository.MessageSource

    private val baiduSource  by lazy { BaiduCpuAdLoader(context, placementId) }

    override fun fetchTabList(): Observable<List<NewsChannel>> {
        return fallbackSource.fetchTabList()
    }

    /**
     * -1 means the ad type has not been resolved yet.
     */
    private var resolvedAdType = -1

    private fun resolveAdType(): Int {
        if(resolvedAdType == -1){
            // Example: "1080" becomes 1080, and a non-numeric value such as "abc" becomes 1022.
            resolvedAdType = adType.toIntOrNull() ?: 1022
        }

        return resolvedAdType
    }

    override fun loadPage(page: Int, pageSize: Int): Observable<List<NewsItem>> {
        // The resolved type is what gets passed to loadAds.
        val resolvedType = resolveAdType()
        return baiduSource
            .loadAds(resolvedType)
            .map(object : Function<List<IBasicCPUData>, List<NewsItem>> {
                override fun apply(it: List<IBasicCPUData>): List<NewsItem> {
                    // Items of one particular type are dropped before conversion.
                    return it.filter { it.type != StringDecoderB.decode(byteArrayOf(), 18) }
                        .map { CpuAdItem.create(it).apply {
                            clickListener = object : Consumer<View>{
                                override fun accept(t: View?) {
                                    baiduSource.setFontSize(SettingsStore.instance.mode)
                                }
                            }
                        }
                    }
                }
            })
    }
}
