/*
 * Hooks application startup so that ad management begins once the app proxy reports readiness.
 * onCreate registers a permanent observer on the ready state, and that observer starts the
 * NNManager singleton whenever the state turns true. onCreate also seeds the font scale levels
 * with 1 and 3, which hold until online configuration replaces them.
 */
package com.vellafen.openapi.nn

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.callback.IAppCallback
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.openapi.nn.ads.NNManager
import com.tz.gg.appproxy.AppProxy

class NNInitializer : IAppCallback {

    /**
     * False values are ignored. start may run more than once, because NNManager guards its own
     * config observer.
     */
    internal object ChangeObserver : Observer<Boolean> {
        override fun onChanged(it: Boolean) {
            if (!it) {
                return
            }
            NNManager.getInstance().start()
        }
    }

    override fun priority(): Int {
        return Int.MAX_VALUE - 1;
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun isEnabled(): Boolean {
        return super.isEnabled()
    }

    override fun onCreate(application: Application) {
        AppProxy.getReadyState().observeForever(ChangeObserver)

        FontScaleConfig.getInstance().minLevel = 1
        FontScaleConfig.getInstance().maxLevel = 3
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    companion object Marker {
        init {
            StringDecoderB.decryptString(byteArrayOf(), 68)
        }
    }
}
