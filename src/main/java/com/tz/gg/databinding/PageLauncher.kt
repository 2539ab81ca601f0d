/*
 * Builds the page to show for a feed: a web page when url is set, otherwise an AdListFragment tied
 * to a request object chosen from pageKey, config and showWhenLocked. Callers chain setPageKey,
 * setShowWhenLocked and setConfig, then call open, which reads these fields at that moment.
 * showWhenLocked picks the Ext or Simple builders with a NewsActionMapper, otherwise the
 * AdRequestBuilder or Compat builders with a RequestResultAdapter. A present config adds its ad
 * name to PageInfo and wraps the click listener in ClickReportingListener.
 */
package com.tz.gg.databinding

import android.content.Context
import com.baidu.mobads.sdk.api.AppActivity
import com.dn.vi.app.base.app.BaseFragment
import com.dn.vi.app.base.app.BasePage
import com.tz.gg.appproxy.config.bean.AdNameHolder
import com.tz.gg.pipe.web.WebLauncher
import com.tz.gg.ads.cpu.ClickReportingListener

class PageLauncher(private val context: Context, private val callback: ClickListener) {

    private var pageKey: String = ""
    private var showWhenLocked = false
    private var config: AdNameHolder? = null
    private var url: String = ""
    private var legacyMode = false

    private fun createPage(
        request: FragmentCallback,
        callback: ClickListener?
    ): AdListFragment {
        val page = AdListFragment()
        // The request is attached to the page before the listener is set, and a null listener
        // skips setClickListener.
        request.onAttach(page)
        if (callback != null) page.setClickListener(callback)
        return page
    }

    private fun createRequest(
        context: Context,
        config: AdNameHolder,
        pageKey: String
    ): FragmentCallback {
        // legacyMode picks between the two AdRequestBuilder paths, and both carry the ad name from
        // config.
        return if (!legacyMode) buildRequest(context, config, pageKey)
        else buildAltRequest(context, config, pageKey)
    }

    private fun buildRequest(
        context: Context,
        config: AdNameHolder,
        pageKey: String
    ): AbstractKvStore {
        // PageInfo joins pageKey, the host that BaseFragment.hostOf resolves from context, and the
        // ad name from config.
        val builder = AdRequestBuilder.builder()
        builder.pageInfo(
            PageInfo(
                pageKey,
                BaseFragment.hostOf(context),
                config.getAdName()
            )
        )
        val adapter = RequestResultAdapter()
        builder.requestResultAdapter(adapter)
        return builder.build()
    }

    private fun buildAltRequest(
        context: Context,
        config: AdNameHolder,
        pageKey: String
    ): AbstractKvStore {
        val builder = AdRequestBuilder.builder()
        builder.pageInfo(
            PageInfo(
                pageKey,
                BaseFragment.hostOf(context),
                config.getAdName()
            )
        )
        val adapter = RequestResultAdapter()
        builder.requestResultAdapter(adapter)
        return builder.build()
    }

    private fun buildSimpleRequest(context: Context, pageKey: String): AbstractKvStoreCompat {
        // Used when no config is set: NewsSourceInfo carries only pageKey and the host, with no ad
        // name.
        val builder = CompatRequestBuilder.builder()
        builder.newsSourceInfo(
            NewsSourceInfo(pageKey, BaseFragment.hostOf(context))
        )
        builder.requestResultAdapter(RequestResultAdapter())
        return builder.build()
    }

    private fun buildConfiguredAltRequest(
        context: Context,
        config: AdNameHolder,
        pageKey: String
    ): AbstractKvStoreExt {
        val builder = ExtRequestBuilder.builder()
        builder.pageInfo(
            PageInfo(
                pageKey,
                BaseFragment.hostOf(context),
                config.getAdName()
            )
        )
        // The showWhenLocked builders take a NewsActionMapper, while the other builders take a
        // RequestResultAdapter.
        builder.newsActionMapper(NewsActionMapper())
        return builder.build()
    }

    private fun buildSimpleAltRequest(context: Context, pageKey: String): BaseNewsSource {
        val builder = SimpleRequestBuilder.builder()
        builder.newsSourceInfo(
            NewsSourceInfo(pageKey, BaseFragment.hostOf(context))
        )
        builder.newsActionMapper(NewsActionMapper())
        return builder.build()
    }

    private fun wrapCallback(callback: ClickListener): ClickListener {
        // Only pages with a config get this wrapper; open passes the plain listener otherwise.
        return ClickReportingListener(callback)
    }

    fun setPageKey(pageKey: String): PageLauncher {
        this.pageKey = pageKey
        return this@PageLauncher
    }

    fun setShowWhenLocked(showWhenLocked: Boolean): PageLauncher {
        this.showWhenLocked = showWhenLocked
        return this@PageLauncher
    }

    fun setConfig(config: AdNameHolder): PageLauncher {
        this.config = config
        return this@PageLauncher
    }

    fun open(): BasePage {
        // a set url opens a web page instead of the feed
        url.takeIf { it.isNotEmpty() }?.let {
            // Returning here skips the show-when-locked flag and all request building.
            return WebLauncher.createWebPage(
                this@PageLauncher.context,
                WebLauncher.WebParams(url)
            )
        }

        if (showWhenLocked) {
            // Set before the request is built; this class only turns it on and never sets it back
            // to false.
            AppActivity.canLpShowWhenLocked(true)
        }

        val hasConfig = this.config != null
        // Four paths: locked with config uses the Ext builder, locked without config uses the
        // Simple builder, unlocked with config goes through createRequest, and unlocked without
        // config uses the Compat builder.
        val request = if (showWhenLocked) {
            if (hasConfig) buildConfiguredAltRequest(this.context, this.config!!, this.pageKey)
            else buildSimpleAltRequest(this.context, this.pageKey)
        } else {
            if (hasConfig) createRequest(this.context, this.config!!, this.pageKey)
            else buildSimpleRequest(this.context, this.pageKey)
        }

        return createPage(request, if (hasConfig) wrapCallback(callback) else callback)
    }
}
