/*
 * Hooks into app startup through the IAppCallback contract and does all its work in onCreate.
 * Crash reporting is installed first. One lifecycle dispatcher is then registered with the
 * Application and fans activity events out to the listeners added to it. Last, an ad filter is
 * attached to the shared AdCache. The remaining lifecycle hooks are empty, so nothing runs on
 * terminate or under memory pressure.
 */
package com.vellafen.openlib

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import com.vellafen.api.ad.manager.AdCache
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.model.Filter
import com.vellafen.openlib.lifecycle.AppForegroundObserver
import com.vellafen.openlib.system.CrashReporter

class OpenAppCallback : IAppCallback {

    companion object {
        private val TAG = e.b.a.a.a.b.a(byteArrayOf(), 92)
    }

    override fun priority(): Int {
        return 0
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun onCreate(application: Application) {
        CrashReporter.install()

        // This is the only registration with the Application; the listeners added next receive
        // activity events through the dispatcher instead of registering themselves.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.instance)
        ActivityLifecycleDispatcher.instance.addListener(AppForegroundObserver.instance)
        ActivityLifecycleDispatcher.instance.addListener(com.google.oia.b.f.b())
        AdCache.instance.addFilter(AdFilter<Any, Any>(application))
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    /**
     * 广告过滤器
     */
    private class AdFilter<T, R>(application: Application) : Filter<AdItem, Boolean> {
        override fun apply(t: AdItem?): Boolean {
            return false
        }

    }
}
