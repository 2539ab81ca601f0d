/*
 * Opens or builds the web page through ARouter, first placing a WebParams in the shared DataHolder
 * under a decoded key, always before the route is built. Route paths are decoded strings.
 * WebParams then copies its fields onto a WebActivity, a WebFragment or a toolbar fragment.
 */
package com.tz.gg.pipe.web

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.WebPage
import com.dn.vi.app.base.app.kt.ARouterContext
import com.dn.vi.app.base.helper.data.DataHolder
import app.strings.StringDecoderA
import app.strings.StringDecoderB

object WebLauncher {
    /**
     * Returns the navigation result cast to WebPage, so a null result or one that is not a WebPage
     * makes the cast throw.
     */
    @JvmStatic
    fun createWebPage(context: Context?, params: WebParams): WebPage {
        DataHolder.getInstance().put(StringDecoderA.decryptString(byteArrayOf(), 196), params)
        return ARouter.getInstance()
            .build(StringDecoderA.decryptString(byteArrayOf(), 32))
            .navigation() as WebPage
    }

    @JvmStatic
    fun openWebPage(context: Context?, params: WebParams) {
        DataHolder.getInstance().put(StringDecoderB.decryptString(byteArrayOf(), 132), params)
        // With a context, navigation goes through ARouterContext's router and its base context.
        // Without one, the global ARouter instance navigates on its own, using its own decoded
        // route.
        if (context != null) {
            val routerContext = ARouterContext(context)
            routerContext.router
                .build(StringDecoderA.decryptString(byteArrayOf(), 165))
                .navigation(routerContext.baseContext)
        } else {
            ARouter.getInstance()
                .build(StringDecoderA.decryptString(byteArrayOf(), 146))
                .navigation()
        }
    }

    /**
     * The fields are private, so the applyTo methods are the only reads in this code. title,
     * subtitle and sourceTag default to empty, and showToolbar defaults to false.
     */
    data class WebParams(
        private var url: String,
        private var title: String = "",
        private var subtitle: String = "",
        private var sourceTag: String = "",
        private var showToolbar: Boolean = false
    ) {
        /**
         * Only the title reaches the toolbar.
         */
        fun applyToToolBar(fragment: WebToolBarFragment) {
            fragment.title = title
        }

        /**
         * Copies every field except title, which applyToToolBar handles.
         */
        fun applyToFragment(fragment: WebFragment) {
            fragment.url = url
            fragment.sourceTag = sourceTag
            fragment.subtitle = subtitle
            fragment.showToolbar = showToolbar
        }

        /**
         * The activity receives all five fields, with url written to webUrl.
         */
        fun applyToActivity(activity: WebActivity) {
            activity.webUrl = url
            activity.title = title
            activity.sourceTag = sourceTag
            activity.subtitle = subtitle
            activity.showToolbar = showToolbar
        }
    }
}
