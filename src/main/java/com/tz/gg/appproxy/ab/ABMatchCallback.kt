/*
 * Lifecycle callback that, when the application is created, registers the shared AdFilter with the
 * ad cache unless the skip-flag store reports its skip key as skipped. Every other hook does
 * nothing, and the priority is fixed at 10.
 */
package com.tz.gg.appproxy.ab

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import com.dn.vi.app.cm.util.SkipFlagStore
import com.vellafen.api.ad.manager.AdCache

class ABMatchCallback : IAppCallback {

    override fun enabled(): Boolean = super.enabled()

    override fun onCreate(application: Application) {
        val flagStore = SkipFlagStore.instance
        // Returning here means no filter is added during this onCreate.
        if (flagStore.isSkipped(flagStore.getSkipKey())) {
            return
        }
        AdCache.instance.addFilter(AdFilter.instance)
    }

    override fun priority(): Int = 10

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onTerminate(application: Application) {}

    override fun onLowMemory(application: Application) {}

    override fun onTrimMemory(application: Application, index: Int) {}
}
