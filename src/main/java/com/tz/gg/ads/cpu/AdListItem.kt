/*
 * Adapts a CpuAdItem to the generic NodeItem slots (title, source, display mode, channel, URL,
 * formatted time) and turns each tag into an image binder. When the bound value is a View, it
 * records an ad impression on that view and writes a log line.
 */
package com.tz.gg.ads.cpu

import android.view.View
import com.dn.vi.app.cm.log.LogHelper
import com.tz.gg.databinding.ImageUrlBinder
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.ViewBinder

class AdListItem(name: String, val ad: CpuAdItem) : NodeItem(name) {

    override val title: CharSequence
        get() = ad.title

    override val subtitle: CharSequence
        get() = ad.source

    override val description: String
        get() = ad.displayMode

    override val detail: String
        get() = ad.channel.orEmpty()

    override val label: String
        get() = ad.url

    override val footer: CharSequence
        get() = ad.formattedTime

    /**
     * Built once at construction, and a null tag list becomes an empty list rather than null.
     */
    override val items: List<ViewBinder> =
        ad.tags?.map { ImageUrlBinder(it) } ?: emptyList()

    override fun onChanged(t: Any?) {
        super.onChanged(t)
        val view = t as? View ?: return
        ad.data.onImpression(view)
        LogHelper.withTag(e.b.a.a.a.b.a(byteArrayOf(), 1)).log(e.b.a.a.a.b.a(byteArrayOf(), 98))
    }
}
