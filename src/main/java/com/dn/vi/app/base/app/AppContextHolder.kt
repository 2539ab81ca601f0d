package com.dn.vi.app.base.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import com.google.gson.Gson

/**
 * The application, its context and the app-wide shared objects, set by [BaseApp] when it attaches.
 * Callers reach it in several forms (static, `instance.`, `getInstance()`, `Companion.instance()`);
 * all are this one holder.
 */
object AppContextHolder {
    private var attached: Application? = null
    private var appDelegate: AppDelegate? = null

    val gson: Gson by lazy { Gson() }

    internal fun attach(app: Application, delegate: AppDelegate?) {
        attached = app
        if (delegate != null) appDelegate = delegate
    }

    @JvmStatic
    fun getApplication(): Application =
        attached ?: throw IllegalStateException("AppContextHolder: the application is not attached yet")

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun get(): Application = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun getAppContext(): Context = getApplication()

    @JvmStatic
    fun context(): Context = getApplication()

    @JvmStatic
    fun appContext(): Context = getApplication()

    @JvmStatic
    fun provide(): Context = getApplication()

    @get:JvmName("contextValue")
    val context: Context
        get() = getApplication()

    @get:JvmName("appContextValue")
    val appContext: Context
        get() = getApplication()

    @get:JvmName("appValue")
    val app: Application
        get() = getApplication()

    @get:JvmName("instanceValue")
    val instance: AppContextHolder
        get() = this

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    /** The app-wide shared objects (the Gson). */
    val deps: AppContextHolder
        get() = this

    fun component(): AppContextHolder = this

    fun gson(): Gson = gson

    fun getDelegate(): AppDelegate? = appDelegate

    fun resolveText(@StringRes resId: Int): CharSequence = getContext().getText(resId)

    /** A string value of the application's manifest meta-data, "" when absent. */
    @JvmStatic
    fun getMetaValue(key: String): String {
        val ctx = getContext()
        return try {
            val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    object Companion {
        fun instance(): AppContextHolder = AppContextHolder
    }
}

/** The application context, as the global it is read as. */
object AppGlobals {
    val instance: Context
        get() = AppContextHolder.getContext()
}
