/*
 * Checks that an AdDialogFragment shown through showForResult on a FragmentActivity puts up a
 * dialog with an ad container and hands the pressed button to its subscriber. The main looper is
 * idled after showing and after clicking, so posted work has run before each check.
 */
package com.tz.dln.hft.ui

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdDialogFragmentTest {

    @Test
    fun showsItsAdSlotAndAnswersTheButtonPressed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val dialog = AdDialogFragment()
        // Each value the returned stream emits is appended to results, so the final list shows
        // both which button was reported and how many times.
        dialog.showForResult(activity.supportFragmentManager, "ad").subscribe { results.add(it) }
        // Showing a dialog fragment commits a transaction on the main looper; idling runs it so
        // dialog is set before the !! below.
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialog.dialog!!
        assertNotNull(window.findViewById<FrameLayout>(R.id.ad_container))
        window.findViewById<Button>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one BUTTON_POSITIVE is expected; a second emission, such as one for the
        // dismissal, would make the list longer and fail.
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), results)
    }
}
