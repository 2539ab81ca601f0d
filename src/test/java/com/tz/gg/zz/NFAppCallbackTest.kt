package com.tz.gg.zz

import android.app.Application
import com.alibaba.android.arouter.exception.HandlerException
import com.dn.vi.app.base.app.callback.AppCallbacks
import com.tz.dln.hft.AppHost
import com.tz.gg.pipe.core.PipeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NFAppCallbackTest {

    /** The app's start loads NFAppCallback with the other callbacks (their attach runs), then stops on the hidden route
     *  (BaseAppDelegate.kt:152) before the callbacks' onCreate; run on from there, it sets the pipe's markers and
     *  registers ActivityTracker for the app's activities. */
    @Test
    fun startLoadsTheCallbackThatRegistersTheActivityTracker() {
        assertTrue(AppHost.start() is HandlerException)
        val callback = AppCallbacks.load().single { it is NFAppCallback }
        val app = RuntimeEnvironment.getApplication()
        callback.onCreate(app)
        assertEquals("AppEventMarker", PipeManager.getInstance().callback.javaClass.simpleName)
        val registered = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks")
            .apply { isAccessible = true }.get(app) as Collection<*>
        assertTrue(registered.any { it is ActivityTracker })
    }
}
