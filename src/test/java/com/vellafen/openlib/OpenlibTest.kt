/*
 * Exercises openlib's pages and helpers under Robolectric, running ApiStart.start() before each
 * test: route containers, the web file chooser, deep links, the foreground observer's ad dialog,
 * permission answers, debounced clicks, the second splash, the permission guide and the battery
 * monitor. HostActivity is the host page for tests that need a FragmentActivity that is also a
 * ScaffoldHost. shownDialogs records each fragment attached to an activity's manager, so it must
 * be registered before the dialog is added; the splash test therefore registers it between create
 * and start. Where the code under test throws, assertThrows checks the exception type.
 */
package com.vellafen.openlib

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dn.vi.app.scaffold.ScaffoldHost
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebViewModel
import com.vellafen.api.ApiStart
import com.vellafen.openlib.click.RouteNavigator
import com.vellafen.openlib.click.setDebouncedClick
import com.vellafen.openlib.lifecycle.AppForegroundObserver
import com.vellafen.openlib.lifecycle.BatteryMonitor
import com.vellafen.openlib.system.PermissionRequester
import com.vellafen.openlib.ui.DeepLinkActivity
import com.vellafen.openlib.ui.SecondSplashPage
import com.vellafen.datalib.ui.permissionGuide.PermissionGuideActivity
import com.vellafen.openlib.ui.ad.AdDialogFragment
import com.vellafen.openlib.ui.container.ContainerActivity
import com.vellafen.openlib.ui.container.ContainerTitleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Adds nothing to FragmentActivity beyond the ScaffoldHost type.
 */
class HostActivity : FragmentActivity(), ScaffoldHost

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenlibTest {

    /**
     * This is a getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every task now due on the main looper, such as a posted dialog show.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun start() {
        ApiStart.start()
    }

    /** The extras RouteNavigator gives a container: the fragment path under its (hidden, "") key. */
    private fun routedIntent(activity: Class<*>): Intent = Intent(app, activity).putExtra("", "/pipe/sense/web")

    @Test
    fun containersHostTheFragmentNamedInTheirExtras() {
        // The container places the named fragment in android.R.id.content; the titled container
        // holds exactly one fragment and shows the activity's title in its toolbar.
        val plain = Robolectric.buildActivity(ContainerActivity::class.java, routedIntent(ContainerActivity::class.java)).setup().get()
        assertTrue(plain.supportFragmentManager.findFragmentById(android.R.id.content) is WebFragment)

        val titled = Robolectric.buildActivity(ContainerTitleActivity::class.java, routedIntent(ContainerTitleActivity::class.java)).setup().get()
        assertTrue(titled.supportFragmentManager.fragments.single() is WebFragment)
        titled.title = "Page"
        assertEquals("Page", titled.findViewById<androidx.appcompat.widget.Toolbar>(net.xandroidqv.ogctssonar.ao.R.id.toolbar).title)

    }

    /** The web page's file chooser: a result without a picked file answers the page with nothing. */
    @Test
    fun webFileChooserAnswersNothingWhenNoFileIsPicked() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val web = WebView(activity)
        val model = WebViewModel()
        // setupWebView gives the web view the chrome client whose file chooser is called below.
        model.setupWebView(web, null, null, false)
        val answers = mutableListOf<Array<Uri>?>()
        // Calling onShowFileChooser with null parameters starts the chooser; its request code is
        // then read back from the started intent, so the result goes to that same request.
        shadowOf(web).webChromeClient.onShowFileChooser(web, ValueCallback { answers += it }, null)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // RESULT_OK with no data intent: the page's callback is called once with null, so answers
        // holds exactly [null].
        model.onFileChooserResult(chooser.requestCode, Activity.RESULT_OK, null)
        assertEquals(listOf<Array<Uri>?>(null), answers)
    }

    @Test
    fun deepLinkFinishesWithoutAPageWhileItsSeparatorIsHidden() {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("app://open/x/splash/home"))).setup().get()
        // The link opens no page: the activity finishes and nothing is started.
        assertTrue(activity.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    private fun shownDialogs(activity: FragmentActivity): MutableList<Fragment> {
        val shown = mutableListOf<Fragment>()
        // With false, only fragments of this manager are recorded, not those nested in child
        // managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                shown += f
            }
        }, false)
        return shown
    }

    @Test
    fun foregroundObserverStopsOnTheHiddenServiceNameAndItsAdDialogShows() {
        val observer = AppForegroundObserver.instance
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val shown = shownDialogs(activity)
        // a resume without a stop before it shows nothing
        observer.onActivityResumed(activity)
        idle()
        assertTrue(shown.isEmpty())
        // AppProcessManager.kt:24 getSystemService("") as ActivityManager: the background check cannot run
        assertThrows(NullPointerException::class.java) { observer.onActivityStopped(activity) }
        // the hot-start ad the observer shows after more than 20 s away
        observer.showAd(activity)
        idle()
        // After showAd and idling, exactly one fragment has been attached, and it is the
        // AdDialogFragment.
        assertTrue(shown.single() is AdDialogFragment)
    }

    @Test
    fun permissionRequesterAnswersWhetherAllAreGranted() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment before any request is made through it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // Only CAMERA is granted, so the first request answers true and the second, which adds
        // RECORD_AUDIO, answers false; both answers arrive in call order before the assertion,
        // with no idling.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val answers = mutableListOf<Boolean>()
        PermissionRequester.requestPermissions(fragment, arrayOf(Manifest.permission.CAMERA)) { answers += it }
        PermissionRequester.requestPermissions(fragment, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) { answers += it }
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun debouncedClickLetsOneClickThroughPerHalfSecond() {
        val view = View(app)
        var clicks = 0
        // Two clicks right after each other fall within the same half second, so the second is
        // dropped and clicks stays 1.
        view.setDebouncedClick { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun secondSplashShowsTheAwakenAdThenResolvesTheLink() {
        // position and link are read under the same hidden key (""), so both are "awaken"
        val controller = Robolectric.buildActivity(SecondSplashPage::class.java,
            Intent(app, SecondSplashPage::class.java).putExtra("", "awaken")).create()
        // Registered after create but before start and resume, so the ad dialog added while the
        // page starts is recorded.
        val shown = shownDialogs(controller.get())
        controller.start().resume()
        idle()
        // the awaken ad's placement is hidden (""): the dialog shows and closes at once, and the chain goes on to the link
        assertTrue(shown.single() is AdDialogFragment)
        // After idling no fragment remains, so the dialog has already been removed.
        assertTrue(controller.get().supportFragmentManager.fragments.isEmpty())
        // no deep link is registered for it, so the page stays
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun permissionGuideClosesOnATap() {
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        activity.findViewById<View>(com.vellafen.datalib.R.id.guide_view).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun containerWithoutItsExtrasFinishes() {
        // Without the fragment-path extra, the container finishes during setup instead of hosting
        // a page.
        assertTrue(Robolectric.buildActivity(ContainerActivity::class.java, Intent(app, ContainerActivity::class.java)).setup().get().isFinishing)
    }

    /**
     * The failure happens while a class is being initialised on first use, so the JVM wraps it in
     * ExceptionInInitializerError; later uses of that class in the same class loader would get
     * NoClassDefFoundError instead.
     */
    @Test
    fun batteryMonitorStopsOnTheHiddenServiceName() {
        // BatteryMonitor.kt:28 getSystemService("") as BatteryManager: the monitor cannot start, so refresh() never registers
        assertThrows(ExceptionInInitializerError::class.java) { BatteryMonitor.refresh() }
    }
}
