package com.tz.dln.h5play

import android.app.Application
import android.webkit.WebView
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.libVigame.draw.WbWebDraw
import com.tz.dln.h5play.draw.H5DrawActivity
import com.tz.dln.hft.AppHost
import com.tz.gg.pipe.h5.H5Play
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class H5PlayTest {

    @Test
    fun routedProviderOpensTheGameWhosePageCallsTheActivity() {
        AppHost.start()
        val play = ARouter.getInstance().build("/h5/play").navigation() as H5Play
        assertTrue(play.startPlay(AppHost.app))
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(H5DrawActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(H5DrawActivity::class.java, intent).setup()
        val activity = controller.get()
        val draw = WbWebDraw.opened!!
        val page = draw.callback!!
        // no ad is configured for an id
        assertFalse(page.e("draw_ad"))
        // the page asks for a native ad over itself: a container is laid into the WebView and the ad's result returned
        page.c("draw_ad", 10, 300, 200, 500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val web = activity.findViewById<FrameLayout>(ViewIds.buttonId).getChildAt(0) as WebView
        assertEquals(1, web.childCount)
        assertEquals(1, draw.results.size)
        // freeing the ad view empties the container
        page.f("draw_ad")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, (web.getChildAt(0) as FrameLayout).childCount)
        // a full-screen ad: its result reaches the page too
        page.a("draw_ad")
        assertEquals(2, draw.results.size)
        page.d()
        assertTrue(activity.isFinishing)
    }
}
