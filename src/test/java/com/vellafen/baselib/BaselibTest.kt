/*
 * Covers two baselib widgets: QueueTextView, built from an AttributeSet that Robolectric
 * assembles, and ToastHelper, which shows text in a custom toast view. The toast test starts the
 * app through ApiStart first; the view test needs only the Application context.
 */
package com.vellafen.baselib

import android.app.Application
import android.util.TypedValue
import android.widget.TextView
import com.vellafen.api.ApiStart
import com.vellafen.baselib.toast.ToastHelper
import com.vellafen.baselib.view.textView.QueueTextView
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaselibTest {

    @Test
    fun queueTextViewShowsItsThreeTextsAtTheirPixelSizes() {
        // Only the first text gets an explicit size, 30px; the second and third fall back to the
        // view's default size.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.firstText, "First")
            .addAttribute(R.attr.firstTextSize, "30px")
            .addAttribute(R.attr.secondText, "Second")
            .addAttribute(R.attr.thirdText, "Third")
            .build()
        val view = QueueTextView(RuntimeEnvironment.getApplication(), attrs)
        // The view's children are read in order as the first, second and third texts.
        val texts = (0 until view.childCount).map { view.getChildAt(it) as TextView }
        assertEquals(listOf("First", "Second", "Third"), texts.map { it.text.toString() })
        // textSize is in pixels, so the first text reads exactly 30.
        assertEquals(30f, texts[0].textSize, 0.01f)
        // The second text has no size attribute and reads 16 pixels under Robolectric's default
        // density.
        assertEquals(16f, texts[1].textSize, 0.01f)
    }

    @Test
    fun toastHelperShowsTheTextInItsToastView() {
        ApiStart.start()
        ToastHelper.show("Saved")
        // The latest toast's view is itself a TextView holding the text passed in.
        assertEquals("Saved", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
