/*
 * Opens SplashActivity from an ACTION_VIEW intent with a launch URI after AppHost.start, checks
 * its title and logo and accepts the consent PolicyDialog. It then advances the main looper by two
 * seconds so the progress bar moves, calls startTargetPage directly and checks that MainActivity
 * is started with the same URI.
 */
package com.tz.dln.hft.ui.splash

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.exception.HandlerException
import com.tz.dln.hft.AppHost
import com.vellafen.openlib.databinding.DialogPolicyBinding
import com.vellafen.openlib.ui.policy.PolicyDialog
import com.tz.dln.hft.ui.MainActivity
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashActivityTest {

    @Test
    fun showsItsViewsAndConsentThenItsTargetPageIsMainWithTheLaunchUri() {
        AppHost.start()
        val uri = Uri.parse("content://launch/1")
        // The URI given here is the one expected later on the intent that starts MainActivity.
        val activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        assertNotNull(activity.findViewById<TextView>(R.id.title))
        assertNotNull(activity.findViewById<ImageView>(R.id.logo))
        // first start: the consent dialog; agreeing records the time, then stops on a hidden route (README)
        val consent = activity.supportFragmentManager.fragments.filterIsInstance<PolicyDialog>().single()
        // The agree button is reached through the binding of the dialog's root view; getBinding
        // returns null for a view without that binding, and the !! then fails.
        val agree = DataBindingUtil.getBinding<DialogPolicyBinding>(consent.requireView())!!.agreeButton
        assertThrows(HandlerException::class.java) { agree.performClick() }
        // idleFor moves the looper's clock forward two seconds and runs the posts that fall due in
        // that span; one progress update is enough for the check.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(activity.findViewById<ProgressBar>(R.id.progress_bar).progress > 0)

        // Called directly rather than waited for, so the test does not depend on the splash
        // timing.
        activity.startTargetPage()
        // nextStartedActivity takes the next intent the shadow recorded as started from this
        // activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(uri, started.data)
    }
}
