/*
 * Converts news items into list nodes and back: CpuAdItem instances become AdListItem, every other
 * item becomes MenuItemViewModel, and extractPayload recovers the wrapped object.
 */
package com.tz.gg.databinding

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.ads.cpu.AdListItem
import com.tz.gg.ads.cpu.CpuAdItem

object NodeWrapUtils {

    @JvmStatic
    fun wrapItems(items: List<NewsItem>): List<NodeItem> {
        // Presized to the input, since each item yields exactly one node in the same order.
        val result = ArrayList<NodeItem>(items.size)
        for (item in items) {
            if (item is CpuAdItem) {
                result.add(AdListItem(StringDecoderA.decryptString(byteArrayOf(), 20), item))
            } else {
                result.add(MenuItemViewModel(StringDecoderB.decode(byteArrayOf(), 171), item))
            }
        }
        return result
    }

    @JvmStatic
    fun extractPayload(item: NodeItem): Any? {
        if (item is MenuItemViewModel) {
            return item.source
        }
        if (item is AdListItem) {
            return item.ad
        }
        // Nodes of any other type carry no payload.
        return null
    }
}
