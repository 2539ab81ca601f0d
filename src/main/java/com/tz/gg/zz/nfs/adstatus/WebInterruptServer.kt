/*
 * A service registered with the router that picks a WebPageListener for each page key. One
 * specific decoded key gets a new EmbedWebAdHandler. Every other key, null included, gets a
 * listener whose methods do nothing.
 */
package com.tz.gg.zz.nfs.adstatus

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.strings.StringDecoderA
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebPageListener
import com.tz.gg.pipe.web.WebViewInterruptServer

/**
 * 描述: 回调
 */
@Route(path = "/pipeext/web/interrupt")
class WebInterruptServer : WebViewInterruptServer {

    companion object {
        val ROUTE_PATH = StringDecoderA.decode(byteArrayOf(), 41)
    }


    override fun init(context: Context?) {

    }

    /**
     * Each call returns a new listener, so pages share no handler state.
     */
    override fun resolveCallback(uniqueKey: String?): WebPageListener? {
        return when (uniqueKey) {
            StringDecoderA.decode(byteArrayOf(), 158) -> {
                EmbedWebAdHandler()
            }
            else -> NoopInterceptor()
        }
    }

    private class NoopInterceptor : WebPageListener {
        override fun attachTo(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView) {
        }

        override fun evaluate(webView: WebView, js: String) {
        }
    }
}
