/*
 * Application callback that, when the app is created, registers four link mappings with the shared
 * DeepLinkRouter and enqueues WorkScheduler work with a zero delay; its other lifecycle hooks do
 * nothing.
 */
package com.mc.cpyr.lib_common.deeplink

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import com.mc.cpyr.lib_common.http.WorkScheduler
import com.tz.gg.kits.deeplink.DeepLinkRouter

class GameDeepLinkCallback : IAppCallback {
    override fun priority(): Int {
        return 0
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        // Each addLink call is chained on the result of the previous one, so all four pairs go to
        // the same router instance before the scheduler call runs.
        DeepLinkRouter.instance
            .addLink(e.b.a.a.a.a.a(byteArrayOf(), 122), e.b.a.a.a.b.a(byteArrayOf(), 232))
            .addLink(e.b.a.a.a.b.a(byteArrayOf(), 10), e.b.a.a.a.b.a(byteArrayOf(), 169))
            .addLink(e.b.a.a.a.b.a(byteArrayOf(), 210), e.b.a.a.a.b.a(byteArrayOf(), 146))
            .addLink(e.b.a.a.a.a.a(byteArrayOf(), 20), e.b.a.a.a.b.a(byteArrayOf(), 54))
        // the connectivity check the reward dialogs wait on (WorkScheduler.enabled) starts with the app
        WorkScheduler.enqueueDelayed(0)
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
