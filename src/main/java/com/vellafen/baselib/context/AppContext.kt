/*
 * Gives app-wide access to the Application, its context and its resources.
 */
package com.vellafen.baselib.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.dn.vi.app.base.app.AppContextHolder

private var application: Application? = null

/**
 * Uses the local application field when it is set and falls back to AppContextHolder when it is
 * null.
 */
fun getApplication(): Application = application ?: AppContextHolder.getApplication()

fun getAppContext(): Context {
    return getApplication().applicationContext
}

fun getResources2(): Resources {
    return getApplication().resources
}

/** The application context under the object form ToastHelper reads. */
object AppContext {
    val appContext: Context get() = getAppContext()
}
