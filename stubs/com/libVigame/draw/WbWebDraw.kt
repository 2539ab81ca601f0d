// Stand-in for the H5 draw-game host (com.libVigame.draw), an engine that is not served: it opens the game page in a
// WebView inside the activity's h5_play_layout and hands the page's calls (ads, events, finish ...) to the callback.
package com.libVigame.draw

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

class WbWebDraw(private val context: Context) {

    /** The page's calls into the app. */
    interface a {
        fun a(adId: String?)
        fun b(type: String?, params: Map<String, String>?)
        fun c(pageId: String?, left: Int, top: Int, right: Int, bottom: Int)
        fun d()
        fun e(adId: String?): Boolean
        fun f(pageId: String?)
    }

    var callback: a? = null
        private set

    /** The ad results handed back to the page: type, code (0 done, 1 failed), id. */
    val results = mutableListOf<Triple<String, Int, String>>()

    fun openWebDraw(activity: Activity, landscape: Boolean, callback: a) {
        this.callback = callback
        opened = this
        val res = activity.resources
        activity.setContentView(res.getIdentifier("h5_play_layout", "layout", activity.packageName))
        val page = activity.findViewById<ViewGroup>(res.getIdentifier("fun_id", "id", activity.packageName))
        page.addView(WebView(context).apply { loadUrl("about:blank") }, ViewGroup.LayoutParams(-1, -1))
    }

    fun returnAdResult(type: String, code: Int, adId: String) {
        results.add(Triple(type, code, adId))
    }

    companion object {
        /** The game host opened last. */
        var opened: WbWebDraw? = null
            private set
    }
}
