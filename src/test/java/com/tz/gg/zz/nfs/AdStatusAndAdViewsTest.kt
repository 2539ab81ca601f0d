/*
 * Covers the nfs ad pieces: the web-interrupt route that yields an embed-ad handler, the shower
 * that closes an ad slot when no ad is found, the ad view templates chosen by a type number, and
 * the detail launcher that fails on its route. AppHost.start() runs before each test, and the
 * closed counter counts calls to the slot's Closeable.
 */
package com.tz.gg.zz.nfs

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.dln.hft.AppHost
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.ViewBinder
import com.tz.gg.pipe.web.WebViewInterruptServer
import com.tz.gg.zz.nfs.adstatus.EmbedAdShower
import com.tz.gg.zz.nfs.adstatus.EmbedWebAdHandler
import com.tz.gg.zz.nfs.adview.AdViewFactory
import com.tz.gg.zz.nfs.adview.CompactAdView
import com.tz.gg.zz.nfs.adview.DefaultAdView
import com.tz.gg.zz.nfs.dialog.DialogLauncher
import com.vellafen.api.ad.result.AdViewData
import com.vig.ads.embed.EmbedAdDisplayAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.Closeable

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdStatusAndAdViewsTest {

    @Before
    fun startApp() {
        AppHost.start()
    }

    /**
     * JUnit makes a new test instance for each method, so this starts at 0 and each test sees only
     * its own close calls.
     */
    private var closed = 0
    private val closeable = Closeable { closed++ }

    @Test
    fun webInterruptRouteGivesTheEmbedHandlerWhoseShowerClosesTheSlotWhenNoAdComes() {
        // The server is fetched through the ARouter path, so the test also checks that the route
        // is registered and that its target is a WebViewInterruptServer.
        val server = ARouter.getInstance().build("/pipeext/web/interrupt").navigation() as WebViewInterruptServer
        // the handler's key is hidden (""): that key gets the embed-ad handler, any other a no-op
        assertTrue(server.resolveCallback("") is EmbedWebAdHandler)
        assertFalse(server.resolveCallback("other") is EmbedWebAdHandler)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The handler is attached to a live activity and a WebView before the shower is used.
        server.resolveCallback("")!!.attachTo(activity, activity, WebView(activity))

        // what the embed SDK calls for an ad slot in the page: no ad network answers, so the slot is closed
        val slot = FrameLayout(activity)
        EmbedAdShower().show(slot, closeable, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        assertEquals(1, closed)
    }

    @Test
    fun showerDoesNothingOutsideAnActivity() {
        // With only the Application as the slot's context, the shower never calls close, so the
        // counter stays 0.
        EmbedAdShower().show(FrameLayout(AppHost.app), closeable, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        assertEquals(0, closed)
    }

    @Test
    fun adViewsInflateTheirLayoutsAndHandTheirViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // Type 3 maps to CompactAdView and type 1 to DefaultAdView; the cast fails the test if
        // this mapping changes.
        val compact = AdViewFactory.forType(3) as CompactAdView
        // An empty AdViewData still inflates the layout and leaves the description text empty.
        compact.getRoot(activity, parent, AdViewData())
        assertEquals("", compact.getDescView().text.toString())
        // In the compact layout, the title view and the media container sit under the same parent
        // view.
        assertSame(compact.getTitleView().parent, compact.getMediaContainer().parent)
        assertTrue(AdViewFactory.forType(1) is DefaultAdView)
        val default = AdViewFactory.create()
        // create() takes no type, so the test accepts either template.
        assertTrue(default is DefaultAdView || default is CompactAdView)
    }

    @Test
    fun detailLauncherStopsOnItsHiddenRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = object : NodeItem("n") {
            override val title: CharSequence = "t"
            override val items: List<ViewBinder> = emptyList()
            override val footer: CharSequence = "f"
            override val subtitle: CharSequence = "s"
        }
        // The node's fields are set only so the call can be made; the call throws ARouter's
        // HandlerException, and the next line pins its message.
        val e = assertThrows(HandlerException::class.java) { DialogLauncher.navigateToDetail(activity, item) }
        assertEquals("ARouter::Parameter is invalid!", e.message)
    }
}
