/*
 * Forwards WebView download requests to a downloader provider found through ARouter. Requests with
 * an empty URL or a non-positive length are only logged, as are requests that arrive when no
 * provider is available.
 */
package com.tz.gg.pipe.web

import android.webkit.DownloadListener
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.cm.log.Logger

class WebDownloadListener : DownloadListener {

    /**
     * The value is resolved on first access only. The safe cast yields null when the route gives
     * no IDownloader, and that result, null included, is kept for later calls.
     */
    private val downloaderLazy = lazy { ARouter.getInstance().build(e.b.a.a.a.b.a(byteArrayOf(), 123)).navigation() as? IDownloader }
    private val downloader get() = downloaderLazy.value

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        when {
            url.isNullOrEmpty() -> Logger.warn(e.b.a.a.a.b.a(byteArrayOf(), 135))
            contentLength <= 0 -> Logger.warn(e.b.a.a.a.b.a(byteArrayOf(), 162))
            downloader != null -> {
                Logger.info(e.b.a.a.a.b.a(byteArrayOf(), 165) + url + "]")
                downloader?.download(url)
            }
            else -> {
                Logger.warn(e.b.a.a.a.a.a(byteArrayOf(), 207))
            }
        }
    }
}
