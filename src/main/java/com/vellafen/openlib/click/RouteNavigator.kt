/*
 * Builds ARouter navigations that carry one string extra under a fixed key; navigate passes its
 * path as that extra's value under a fixed route.
 */
package com.vellafen.openlib.click

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 页面跳转
 */
object RouteNavigator {
    fun navigateWithParam(context: Context, route: String, value: String) {
        ARouter.getInstance().build(route).withString(e.b.a.a.a.a.a(byteArrayOf(), 245), value).navigation(context)
    }

    fun navigate(context: Context, path: String) {
        navigateWithParam(context, e.b.a.a.a.a.a(byteArrayOf(), 68), path)
    }
}
