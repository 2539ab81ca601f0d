package com.tz.dln.hft

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.dln.hft.ui.MainActivity
import com.tz.gg.kits.applife.AppLifecycleTracker
import com.tz.gg.pipe.dispatch.DispatcherProvider
import com.tz.gg.pipe.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStartTest {

    @Test
    fun startRunsTheDelegateInTheMainProcessUntilTheHiddenRoute() {
        val stop = AppHost.start()
        assertTrue(AppHost.app is App)
        assertTrue(AppContextHolder.getApplication() is App)
        // the route that BaseAppDelegate navigates to after MMKV is a hidden string: ARouter refuses ""
        assertTrue(stop is HandlerException)
        assertTrue(stop!!.stackTrace.any { it.className == "com.tz.gg.kits.applife.BaseAppDelegate" })
        // ARouter was initialised and the route tables registered before that
        assertTrue(ARouter.getInstance().build("/pipe/sense/web").navigation() is WebFragment)
    }

    /** The start attaches the lifecycle tracker last (BaseAppDelegate.kt:185, past its stop): here it is attached as
     *  there, to the application that hosts this test's activities. */
    @Test
    fun theTrackerSeesTheAppGoToTheBackgroundAndComeBack() {
        AppHost.start()
        val tracker = AppLifecycleTracker.instance
        tracker.attach(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(tracker.foreground)
        activity.pause().stop()
        assertFalse(tracker.foreground)
        activity.start().resume()
        assertTrue(tracker.foreground)
    }

    @Test
    fun mainRouterIsTheIntentDispatcherTheDelegateHandsOut() {
        AppHost.start()
        val provider = AppContextHolder.getDelegate() as DispatcherProvider
        assertTrue(provider.dispatcher is MainRouter)
        val uri = Uri.parse("content://launch/1")
        // as GuideFragment does, from an activity
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        provider.dispatcher.dispatchIntent(activity, Intent().setData(uri))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(uri, started.data)
    }
}
