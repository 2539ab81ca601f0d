/*
 * A pass-through activity that reads the path of the incoming intent URI, forwards to another
 * screen and finishes. A path that splits into at least three segments is matched against
 * DeepLinkAd positions and opened through ARouter, with the position and the third segment as
 * string extras. Any other non-empty path goes to DeepLinkRouter, which hands back a page route
 * through a callback.
 */
package com.vellafen.openlib.ui

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.app.kt.ARouterContext
import com.dn.vi.app.base.helper.KeyValueStore
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.kits.deeplink.DeepLinkAd
import com.tz.gg.kits.deeplink.DeepLinkRouter

class DeepLinkActivity : BaseActivity() {

    companion object {
        /**
         * A logger is fetched on every access to this property.
         */
        private val tracker get() = Logger.getLogger(StringDecoderB.decryptText(byteArrayOf(), 200))
    }

    override fun onInit() {
        val intent = intent
        val path = intent.data?.path
        // Without a path there is nothing to route, so the activity closes immediately.
        if (path.isNullOrEmpty()) {
            tracker.warn(StringDecoderA.decryptString(byteArrayOf(), 131))
            finish()
            return
        }
        tracker.info(StringDecoderA.decryptString(byteArrayOf(), 88) + path)
        val cellValues = path.split(StringDecoderB.decryptText(byteArrayOf(), 126))
        // Index 0 holds whatever comes before the first separator, which is empty when the path
        // starts with it, so the position and the value are read from indices 1 and 2.
        if (cellValues.size >= 3) {
            tracker.info(StringDecoderB.decryptText(byteArrayOf(), 234) + cellValues[1] + StringDecoderA.decryptString(byteArrayOf(), 134) + cellValues[2])
            // A position that matches no DeepLinkAd closes the activity without trying
            // DeepLinkRouter.
            val type = DeepLinkAd.values().firstOrNull { it.position == cellValues[1] }
            if (type != null) {
                ARouter.getInstance().build(StringDecoderB.decryptText(byteArrayOf(), 209)).withString(StringDecoderB.decryptText(byteArrayOf(), 128), type.position).withString(StringDecoderB.decryptText(byteArrayOf(), 236), cellValues[2]).navigation()
                finish()
                return
            } else {
                tracker.info(StringDecoderA.decryptString(byteArrayOf(), 96) + path)
                finish()
                return
            }
        }
        // Only paths with fewer than three segments reach this call; if the page URL is empty,
        // finish is never called and the activity stays open.
        DeepLinkRouter.instance.resolve(path) { pageUrl ->
            if (pageUrl.isNotEmpty()) {
                KeyValueStore.getInstance().put(StringDecoderA.decryptString(byteArrayOf(), 183), true)
                val context = ARouterContext(this@DeepLinkActivity)
                val postcard = context.getRouter().build(pageUrl)
                // The activity finishes before navigation starts, and the page is launched from
                // the base context of ARouterContext.
                finish()
                postcard.navigation(context.baseContext)
            }
        }
    }
}
