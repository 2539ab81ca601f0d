/*
 * Contract for attaching to a WebView under a lifecycle owner and evaluating script.
 */
package com.tz.gg.pipe.web

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface WebPageListener {
    fun attachTo(context: Context, owner: LifecycleOwner, webView: WebView)

    fun evaluate(view: WebView, script: String)
}
