/*
 * Checks that excludeUnlessAllowed marks the app's task as excluded from recents when
 * isShownInRecents is false. HostActivity sends the service lookup to the ActivityManager whose
 * shadow holds the one task made here.
 */
package com.tz.gg

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import com.tz.gg.kits.recents.excludeUnlessAllowed
import com.tz.gg.kits.recents.isShownInRecents
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppTask

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentsTest {

    /** The service name the code asks for is hidden (""); this activity answers it with the activity manager. */
    class HostActivity : Activity() {
        /**
         * Only an empty name is redirected; every other name passes through, so other system
         * services behave as usual.
         */
        override fun getSystemService(name: String): Any? =
            super.getSystemService(if (name.isEmpty()) ACTIVITY_SERVICE else name)
    }

    @Test
    fun anAppNotAllowedInRecentsExcludesItsTasks() {
        com.tz.dln.hft.AppHost.start()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val task = ShadowAppTask.newInstance()
        val am = activity.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        // setAppTasks makes this the only task the activity manager reports for the app.
        shadowOf(am).setAppTasks(listOf(task))
        // the host's key matches the (hidden) exclude keyword and no config is loaded
        assertFalse(isShownInRecents())
        activity.excludeUnlessAllowed()
        val shadowTask = org.robolectric.shadow.api.Shadow.extract<ShadowAppTask>(task)
        // Polls every 20 ms for up to five seconds, so an exclusion done asynchronously is still
        // seen; a timeout leaves the flag false and the next assert fails.
        val deadline = System.currentTimeMillis() + 5000
        while (!shadowTask.isExcludedFromRecents && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(shadowTask.isExcludedFromRecents)
    }
}
