/*
 * Wraps a click listener. It first reports an analytics event for items with one particular name,
 * then routes the click: content-ad payloads handle it themselves, and everything else goes to the
 * wrapped delegate.
 */
package com.tz.gg.ads.cpu

import android.view.View
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.databinding.ClickListener
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.NodeWrapUtils

class ClickReportingListener(private val delegate: ClickListener?) : ClickListener {

    private fun reportEvent(item: NodeItem) {
        when (item.name) {
            StringDecoderB.decode(byteArrayOf(), 52) -> {
                val params = mutableMapOf<String, String>()
                // The item's footer, as text, is the event's only parameter.
                params[StringDecoderB.decode(byteArrayOf(), 211)] = item.footer.toString()
                EventDispatcher.report(StringDecoderA.decode(byteArrayOf(), 8), params)
            }
        }
    }

    override fun onItemClick(item: NodeItem, view: View?) {
        reportEvent(item)
        val obj = NodeWrapUtils.extractPayload(item)
        if (obj is CpuAdItem) {
            obj.handleClick(view)
        } else {
            // With a null delegate, clicks on non-ad items are ignored.
            delegate?.onItemClick(item, view)
        }
    }
}
