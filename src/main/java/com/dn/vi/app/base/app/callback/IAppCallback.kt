package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A module's hook into the application's life. Implementations are public classes with a no-arg
 * constructor, listed in `META-INF/services/com.dn.vi.app.base.app.callback.IAppCallback`;
 * the [com.dn.vi.app.base.app.AppDelegate] runs the enabled ones, highest [priority] first.
 */
interface IAppCallback {
    fun priority(): Int

    fun enabled(): Boolean = true

    fun isEnabled(): Boolean = enabled()

    fun attachBaseContext(application: Application, context: Context) {
        onAttachBaseContext(application, context)
    }

    fun onAttachBaseContext(application: Application, context: Context) {}

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    fun onLowMemory(application: Application)

    fun onTrimMemory(application: Application, level: Int)
}
