package com.tz.gg.zz.lock.guide

import android.app.Application
import android.app.WallpaperManager
import android.graphics.drawable.Drawable
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.databinding.NewsEventHandler
import com.tz.gg.lock.NewIncomeCallReceiver
import com.tz.gg.lock.empty.EmptyFragment
import com.tz.gg.pipe.provider.KL
import com.tz.gg.zz.lock.screen.ScreenReceiver
import com.vellafen.api.analytics.FragmentProxy
import com.vellafen.api.analytics.RouteFragmentProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PreLActivityTest.NoWallpaper::class])
class PreLActivityTest {

    /** Robolectric's own WallpaperManager does not load on SDK 35 here (as in WallpaperDetailTest): no wallpaper is set. */
    @Implements(WallpaperManager::class)
    class NoWallpaper {
        @Implementation
        fun getDrawable(): Drawable? = null
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun attachApp() {
        val holder = com.dn.vi.app.base.app.AppContextHolder
        holder::class.java.declaredMethods.first { it.name.startsWith("attach") }.invoke(holder, app, null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the page as the lock watcher does; returns it and what stopped its page fragment. */
    private fun startPage(): Pair<ActivityController<PreLActivity>, Throwable?> {
        attachApp()
        val controller = Robolectric.buildActivity(PreLActivity::class.java)
        return controller to runCatching { controller.setup(); idle() }.exceptionOrNull()
    }

    /** The lock pages read the battery first: BatteryMonitor's start asks for the service named "" (BatteryMonitor.kt:28). */
    private fun Throwable?.isBatteryStopIn(page: Class<*>) = generateSequence(this) { it.cause }.any { e ->
        (e is ExceptionInInitializerError || e is NoClassDefFoundError) &&
            e.stackTrace.any { it.className == page.name && it.methodName == "observeProgress" }
    }

    /** KL's watcher registers ScreenReceiver; the screen actions are hidden (""), so a broadcast takes the receiver's
     *  first branch (ScreenReceiver.kt:16) and starts nothing; its screen-off branch (:20-24), which starts the page, is not reached. */
    @Test
    fun theLockWatcherRegistersTheScreenReceiverWhoseHiddenActionsStartNoPage() {
        attachApp()
        ARouter.init(app)
        com.alibaba.android.arouter.routes.Routes.register()
        val kl = ARouter.getInstance().build("/kls/kl").navigation() as KL
        kl.setEnabled(true)
        kl.getConfig().refresh()
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is ScreenReceiver })
        app.sendBroadcast(Intent(""))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** No config: the fallback rule; the page-type names are hidden (all ""), so the first branch, LockGuideFragment.
     *  While shown, back is held by the page; the home key closes it. */
    @Test
    fun pageIsTheLockGuideAndTheHomeKeyClosesIt() {
        val (controller, stop) = startPage()
        val page = controller.get()
        assertTrue(page.supportFragmentManager.findFragmentByTag(LockGuideFragment.tag) is LockGuideFragment)
        assertTrue(stop.isBatteryStopIn(LockGuideFragment::class.java))
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(!page.isFinishing)
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun anIncomingCallClosesThePage() {
        val page = startPage().first.get()
        NewIncomeCallReceiver().onReceive(app, Intent("").putExtra("", TelephonyManager.EXTRA_STATE_RINGING))
        idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aNewsErrorTurnsThePageIntoTheEmptyPage() {
        val page = startPage().first.get()
        NewsEventHandler().onShow()
        val stop = runCatching { idle() }.exceptionOrNull()
        assertTrue(page.supportFragmentManager.fragments.single() is EmptyFragment)
        assertTrue(stop.isBatteryStopIn(EmptyFragment::class.java))
    }

    /** The detail rule's page is GuideFragment, masked by the rule's flag. With FragmentProxy's route provider in
     *  place (ApiInitializer sets it at start) its feed child asks ARouter for a hidden route (GuideFragment.kt:47-48 ->
     *  RouteFragmentProvider.kt:14, ARouter.build("")), so its buttons are not reached. */
    @Test
    fun detailPageIsTheGuidePageAndStopsOnItsFeedRoute() {
        val page = startPage().first.get()
        ARouter.init(app)
        FragmentProxy.instance.setValue(RouteFragmentProvider())
        try {
            val guide = DetailRegistry.create(true)
            assertTrue(guide is GuideFragment)
            val stop = runCatching {
                page.supportFragmentManager.beginTransaction().add(android.R.id.content, guide!!, DetailRegistry.getTag()).commitNow()
            }.exceptionOrNull()
            assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })
        } finally {
            FragmentProxy.instance.setValue(null)
        }
    }
}
