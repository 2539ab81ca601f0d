/*
 * Drives MainActivity under Robolectric through layout and tab registration, tab selection, a new
 * launch intent, the back press and the home key. AppHost.start runs before each test so app-wide
 * setup is in place before any activity is built. The start helper takes the activity through its
 * full lifecycle with an optional data URI. The idle helper drains the main looper so posted
 * dialogs, broadcasts and callbacks are delivered before assertions.
 */
package com.tz.dln.hft.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.appinclude.b.NewTabManager
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ShowDispatcher
import kotlinx.coroutines.Job
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.tz.dln.hft.AppHost
import org.junit.Before

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityTest {

    @Before
    fun startApp() {
        AppHost.start()
    }

    /**
     * Every tab type that must be registered once the activity exists; each is looked up in
     * NewTabManager, so a new tab needs its type added here.
     */
    private val tabTypes = intArrayOf(
        3, 4, 100, 101, 102, 200, 201, 202, 300, 400, 500, 501, 502, 600, 601, 700, 701, 800, 801, 802,
        1000, 1200, 1204, 1205, 1500
    )

    /**
     * With a null uri the intent carries no data, which is the plain launch case.
     */
    private fun start(uri: Uri? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent().setData(uri)).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun inflatesItsBindingAndRegistersTheTabs() {
        val activity = start()
        assertTrue(activity.findViewById<TabLayout>(R.id.tab_layout) != null)
        assertTrue(activity.findViewById<ViewPager>(R.id.view_pager) != null)
        for (type in tabTypes) {
            // The message names the failing type, so a missing registration is reported by its
            // number.
            assertNotNull("tab $type", NewTabManager.instance.getTab(type))
        }
        // the tab config is a hidden string: no tab is shown
        assertEquals(0, activity.getTabLayout().tabCount)
    }

    @Test
    fun selectingATabRunsTheTabChangeStepsToTheEnd() {
        val activity = start()
        val tab = NewTabManager.instance.getTab(101)
        activity.onSelectTab(0, tab)
        // The lifecycleScope's Job; no active child means the coroutines started by onSelectTab
        // have finished by the time it returns.
        val scope = activity.lifecycleScope.coroutineContext[Job]!!
        assertTrue(scope.children.none { it.isActive })
        // the step's tab broadcast (a hidden action) reaches the action receiver, whose route is hidden (README)
        assertThrows(HandlerException::class.java) { idle() }
    }

    @Test
    fun launchUriIsHandled() {
        // Built without the start helper so that newIntent reaches an already running activity, as
        // a relaunch would.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Preset to AFFIRM so the check below shows the launch URI changed the model, not that
        // LOTTERY was already set.
        ShowDispatcher.model = Model.AFFIRM
        controller.newIntent(Intent().setData(Uri.parse("hft://launch/test")))
        assertEquals(Model.LOTTERY, ShowDispatcher.model)
    }

    @Test
    fun backShowsTheExitDialogWhoseConfirmFinishesAfterTheAd() {
        val activity = start()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // single() fails on zero or on several ExitDialogs, so a back press that shows the dialog
        // twice is caught too.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
        dialog.requireDialog().findViewById<android.view.View>(R.id.confirm_button).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeKeyFinishes() {
        val activity = start()
        // The test relies on the activity's receiver for this action reacting to the reason
        // "homekey" by finishing.
        activity.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        idle()
        assertTrue(activity.isFinishing)
    }
}
