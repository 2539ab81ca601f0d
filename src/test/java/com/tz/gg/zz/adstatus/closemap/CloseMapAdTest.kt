/*
 * Checks the overlay ad page in three ways: the provider configures the overlay launcher and makes
 * an AdFragment, the overlay activity asks its factory for a new page after it is recreated, and
 * the page's close button reports CLOSE and finishes its host. Each test runs after
 * AppHost.start(), and no ad network answers, so ad requests fail once the main looper runs. The
 * settings list and the launcher stub are fields, so JUnit gives each test method a fresh, empty
 * copy.
 */
package com.tz.gg.zz.adstatus.closemap

import android.app.Application
import android.os.Looper
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.tz.dln.hft.AppHost
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.flow.ui.FragmentFactory
import com.tz.gg.flow.ui.FragmentRouter
import com.tz.gg.overlay.OverlayActivity
import com.tz.gg.overlay.ActivityLauncher
import com.tz.gg.pipe.provider.PipeCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloseMapAdTest {

    @Before
    fun startApp() {
        AppHost.start()
    }

    /**
     * Records the launcher calls in order, so a test can compare the exact sequence; a call that
     * is not made leaves no entry.
     */
    private val settings = mutableListOf<String>()
    /**
     * Each override appends one label; setPadding drops its four values, so only the fact of the
     * call is checked.
     */
    private val launcher = object : ActivityLauncher {
        override fun setGravity(gravity: Int) { settings += "gravity $gravity" }
        override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { settings += "padding" }
        override fun setShowWhenLocked(show: Boolean) { settings += "whenLocked $show" }
        override fun setLockScreen(lockScreen: Boolean) { settings += "lockScreen $lockScreen" }
        override fun setCancelable(cancelable: Boolean) { settings += "cancelable $cancelable" }
    }

    private fun host(fragment: androidx.fragment.app.Fragment): FragmentActivity {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a live activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the page synchronously; idling the main looper afterwards runs the work
        // the page posted, such as the failed ad callbacks that finish the activity.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun providerMakesTheOverlayPageWhichClosesWhenTheBottomAdFails() {
        val provider = AdFragmentProvider(FragmentRouter.FlowArgs(FlowPath("from", "style", listOf("a"))))
        provider.configure(launcher)
        // Because the whole list must match, this also proves that configure calls neither
        // setShowWhenLocked nor setCancelable.
        assertEquals(listOf("gravity ${Gravity.CENTER}", "padding", "lockScreen true"), settings)

        val page = provider.createFragment(AppProxyConfig.Rule(), object : PipeCallback {
            override fun notifyUpdate() {}
        })
        assertTrue(page is AdFragment)
        // no ad network answers: the bottom (main) ad fails and the overlay closes
        assertTrue(host(page).isFinishing)
    }

    /** The overlay that hosts the page: recreated (a rotation, say), it shows a page its provider makes again, as the
     *  restored one has lost its ad ids and listeners. */
    @Test
    fun theOverlayShowsAFreshPageFromItsProviderAfterARecreation() {
        val provider = AdFragmentProvider(FragmentRouter.FlowArgs(FlowPath("from", "style", listOf("a"))))
        val made = mutableListOf<androidx.fragment.app.Fragment?>()
        // Kotlin interface delegation forwards every FragmentFactory member to the provider except
        // createFragment, which is wrapped so each page made is recorded.
        val factory = object : FragmentFactory by provider {
            override fun createFragment(rule: AppProxyConfig.Rule, callback: PipeCallback) =
                provider.createFragment(rule, callback).also { made += it }
        }
        OverlayActivity.start(AppHost.app, factory, AppProxyConfig.Rule())
        // The intent that OverlayActivity.start sent is used for both activity builds, so the
        // second one starts with the same extras.
        val intent = shadowOf(AppHost.app).nextStartedActivity
        val saved = android.os.Bundle()
        // Creating the first activity, saving its state into the bundle and destroying it, then
        // creating a second one from that bundle, follows the path of a configuration change.
        Robolectric.buildActivity(OverlayActivity::class.java, intent).create().saveInstanceState(saved).destroy()
        val again = Robolectric.buildActivity(OverlayActivity::class.java, intent).create(saved).get()
        // Two pages means the factory was asked once at the first creation and again on
        // recreation, rather than the restored fragment being kept.
        assertEquals(2, made.size)
        // This is an identity check: the fragment in the android.R.id.primary container must be
        // the second page made.
        assertTrue(made[1] === again.supportFragmentManager.findFragmentById(android.R.id.primary))
    }

    @Test
    fun closeButtonReportsCloseAndFinishes() {
        val bottom = mutableListOf<AdStatus>()
        val top = mutableListOf<AdStatus>()
        // Both ids are empty strings; the two lambdas collect the bottom and top statuses in
        // separate lists.
        val page = AdFragment.create("", "", { bottom += it }, { top += it })
        val activity = host(page)
        // Hosting the page alone makes each ad report ERROR exactly once.
        assertEquals(listOf(AdStatus.ERROR), bottom)
        assertEquals(listOf(AdStatus.ERROR), top)
        page.requireView().findViewById<android.view.View>(net.xandroidqv.ogctssonar.ao.R.id.closeButton).performClick()
        // The click adds CLOSE after the earlier ERROR on the bottom callback and finishes the
        // host activity.
        assertEquals(listOf(AdStatus.ERROR, AdStatus.CLOSE), bottom)
        assertTrue(activity.isFinishing)
    }
}
