/*
 * Tracks whether the current main-frame load failed and passes that flag to onPageLoaded when a
 * page finishes, then evaluates the optional listener. The flag is cleared whenever a new URL is
 * about to load.
 */
package com.tz.gg.pipe.web

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class WebPageClient(private var listener: WebPageListener?) : WebViewClient() {

    /**
     * Set by either onReceivedError overload and cleared by either shouldOverrideUrlLoading
     * overload.
     */
    var errorState = false

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors from sub-resources are ignored, so a broken image or script does not mark the
        // whole page as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            errorState = true
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorState = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null) return
        onPageLoaded(view, url, errorState)
        listener?.evaluate(view, url)
    }

    protected open fun onPageLoaded(view: WebView, url: String, error: Boolean) {

    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        errorState = false
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        errorState = false
        // A null view or url returns true, which stops that navigation instead of handing it to
        // the default handling.
        if (view == null || url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }
}
