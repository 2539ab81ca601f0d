/*
 * Startup callback whose onCreate registers ActivityTracker for all activities and installs two
 * marker objects as PipeManager's event callback and error handler. The remaining hooks are empty.
 */
package com.tz.gg.zz

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tz.gg.pipe.core.PipeManager
import com.tz.gg.pipe.markers.ActionMarker
import com.tz.gg.pipe.markers.EventMarker

class NFAppCallback : IAppCallback {

    /**
     * One below Int.MAX_VALUE. How this value orders callbacks is decided by whatever code invokes
     * IAppCallback.
     */
    override fun priority(): Int = Int.MAX_VALUE - 1

    override fun attachBaseContext(app: Application, process: Context) {

    }

    override fun onCreate(app: Application) {
        app.registerActivityLifecycleCallbacks(ActivityTracker())

        // Both marker classes declare no members of their own, so PipeManager gets only what
        // EventMarker and ActionMarker provide.
        PipeManager.getInstance().callback = AppEventMarker()
        PipeManager.getInstance().errorHandler = AppActionMarker()
    }

    internal class AppEventMarker : EventMarker

    internal class AppActionMarker : ActionMarker

    override fun onTerminate(app: Application) {

    }

    override fun onLowMemory(app: Application) {

    }

    override fun onTrimMemory(app: Application, level: Int) {

    }
}
