/*
 * Opens two fixed routed pages, each by passing a constant route and a constant string argument to
 * RouteNavigator.navigateWithParam with the caller's context.
 */
package com.vellafen.openlib.click

import android.content.Context

object PageLauncher {

    fun openMainPage(context: Context) {
        RouteNavigator.navigateWithParam(
            context,
            e.b.a.a.a.b.a(byteArrayOf(), 39),
            e.b.a.a.a.b.a(byteArrayOf(), 175)
        )
    }

    fun openSettingsPage(context: Context) {
        RouteNavigator.navigateWithParam(
            context,
            e.b.a.a.a.b.a(byteArrayOf(), 69),
            e.b.a.a.a.b.a(byteArrayOf(), 202)
        )
    }
}
