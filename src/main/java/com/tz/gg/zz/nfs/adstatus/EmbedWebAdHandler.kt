/*
 * Connects a web page to embedded in-feed ads. attachTo wires a display adapter, an EmbedAdShower
 * and an injector bound to the WebView, and evaluate forwards page scripts to that injector.
 */
package com.tz.gg.zz.nfs.adstatus

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.tz.gg.pipe.web.WebPageListener
import com.vig.ads.embed.EmbedAdDisplayAdapter
import com.vig.ads.embed.EmbedAdInjector

/**
 * 描述: 信息流处理逻辑
 */
class EmbedWebAdHandler(private val enabled: Boolean = false) : WebPageListener {

    private var embedAd: EmbedAdInjector? = null

    override fun attachTo(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView) {
        val adAdapter = EmbedAdDisplayAdapter()
        val embedAdShower = EmbedAdShower()
        adAdapter.setAdShower(embedAdShower)

        val injector = EmbedAdInjector.attach(
            webView,
            adAdapter
        )
        embedAd = injector

        adAdapter.setInjector(injector)
    }

    /**
     * Does nothing unless enabled was set at construction, where it defaults to false, and
     * attachTo has already stored an injector.
     */
    override fun evaluate(webView: WebView, js: String) {
        if (enabled)
            embedAd?.inject(webView, js)
    }
}
