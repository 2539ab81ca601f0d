/*
 * Forwards the Application lifecycle to one lazily created AppDelegate and publishes itself
 * through AppContextHolder before any hook runs.
 */
package com.dn.vi.app.base.app

import android.app.Application
import android.content.Context

/** The Application: holds the app context and forwards its life to the [AppDelegate] it creates. */
abstract class BaseApp : Application() {

    private var delegate: AppDelegate? = null

    abstract fun createDelegate(): AppDelegate

    /**
     * Creates the delegate on the first lifecycle call and reuses it afterwards, so there is
     * exactly one delegate per process.
     */
    private fun requireDelegate(): AppDelegate =
        delegate ?: createDelegate().also { delegate = it }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val d = requireDelegate()
        // Must precede dispatchAttach, or hooks calling AppContextHolder.getApplication() would
        // throw IllegalStateException.
        AppContextHolder.attach(this, d)
        d.dispatchAttach(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Attaches again with the same application and delegate; the values are unchanged.
        AppContextHolder.attach(this, requireDelegate())
        requireDelegate().dispatchCreate()
    }

    override fun onTerminate() {
        // Here the delegate runs before super, while the memory callbacks below call super first.
        requireDelegate().dispatchTerminate()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        requireDelegate().dispatchLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        requireDelegate().dispatchTrimMemory(level)
    }

    companion object {
        @JvmStatic
        fun getAppContext(): Context = AppContextHolder.getAppContext()
    }
}

typealias BaseApplication = BaseApp
