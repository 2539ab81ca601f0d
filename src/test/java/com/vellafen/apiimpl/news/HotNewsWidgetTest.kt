/*
 * Drives the hot-news widget and its pages under Robolectric. HotWidgetProvider fetches hot words
 * from a StandInServer through HttpClientFactory and keeps them in a shared entity;
 * HotListService's factory turns that entity into RemoteViews rows. HotInputActivity checks typed
 * text and routes to SearchActivity through ARouter, and HotNewsActivity hosts a fragment listing
 * the items HotWidgetProvider holds. Each test first attaches the Application to AppContextHolder.
 * Loading runs off the main thread, so the test polls while it advances the main looper.
 */
package com.vellafen.apiimpl.news

import android.app.Application
import app.strings.StringDecoderB
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dn.vi.app.cm.http.HttpClientFactory
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.module.dazibao.ui.search.SearchActivity
import net.xandroidqv.ogctssonar.ao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotNewsWidgetTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun attachApp() {
        // AppContextHolder is an object, so its attach method is found by reflection by name
        // prefix and invoked on the instance with the app and null; first() throws if no such
        // method exists.
        val holder = com.dn.vi.app.base.app.AppContextHolder
        holder::class.java.declaredMethods.first { it.name.startsWith("attach") }.invoke(holder, app, null)
    }

    /** A placed widget, asked to refresh (its action is hidden and runs as ""), loads the hot words into its list rows. */
    @Test
    fun widgetRefreshLoadsHotWordsIntoItsRows() {
        attachApp()
        // The response file's path mirrors the request path. The body has success 1 and two
        // topwords, so two rows load.
        folder.root.resolve("mobile_v2/buzz").mkdirs()
        folder.root.resolve("mobile_v2/buzz/hotspot").writeText("{\"success\":1,\"result\":{\"topwords\":[{\"keyword\":\"rain\"},{\"keyword\":\"cup\"}]}}")
        StandInServer.start(0, folder.root).use { server ->
            System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
            // The shadow registers a widget id for the provider and inflates its layout, so the
            // refresh has a placed widget to update.
            shadowOf(AppWidgetManager.getInstance(app)).createWidget(HotWidgetProvider::class.java, R.layout.news2_hot_widget)
            HotWidgetProvider().onReceive(app, Intent(StringDecoderB.decode(byteArrayOf(), 90)))
            assertEquals(1, HotWidgetProvider.getEntity().itemLimit) // one (empty) row while loading
            // Twenty-second deadline. check throws IllegalStateException once it passes, so a
            // stuck load fails instead of hanging.
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
            // itemLimit goes from 1, the empty loading row, to 2, one row per returned keyword.
            while (HotWidgetProvider.getEntity().itemLimit != 2) {
                check(System.nanoTime() < end)
                // idleFor runs what the load posted to the paused main looper; the sleep gives the
                // background thread time to finish.
                shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            // onDataSetChanged makes the factory read the provider's current entity before count
            // and rows are asked for.
            val factory = HotListService.HotListFactory(app).apply { onDataSetChanged() }
            // The factory reports 8 rows although only two words loaded; rows past the loaded
            // words are hidden, as row 2 shows.
            assertEquals(8, factory.count)
            // RemoteViews.apply inflates the row into a real view, with a FrameLayout as parent,
            // so its text can be read.
            val first = factory.getViewAt(0)!!.apply(app, FrameLayout(app))
            assertEquals("rain", first.findViewById<TextView>(R.id.hot_title).text.toString())
            assertEquals(View.GONE, factory.getViewAt(2)!!.apply(app, FrameLayout(app)).visibility)
        }
        // Cleared after the server block so later tests do not inherit this base URL.
        System.clearProperty(HttpClientFactory.BASE_URL_PROPERTY)
    }

    /** The widget's search entry: blank text is refused with a toast; a keyword opens the search page and closes the entry. */
    @Test
    fun hotInputOpensTheSearchPageForTheTypedKeyword() {
        attachApp()
        // ARouter is initialized and its routes registered so the keyword's navigation can resolve
        // to SearchActivity.
        com.alibaba.android.arouter.launcher.ARouter.init(app)
        com.alibaba.android.arouter.routes.Routes.register()
        val activity = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        val input = activity.findViewById<android.widget.EditText>(R.id.input_edit)
        // Whitespace-only text counts as blank: the page stays open and exactly one toast is
        // shown.
        input.setText("   ")
        activity.findViewById<View>(R.id.search_view).performClick()
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.shownToastCount() == 1)

        // The keyword is trimmed, so "  rain " reaches the search page as "rain".
        input.setText("  rain ")
        activity.findViewById<View>(R.id.search_view).performClick()
        // Idling runs the navigation the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        assertEquals("rain", started.getStringExtra(search.page.entry.SearchLauncher.EXTRA_KEYWORD))
        assertTrue(activity.isFinishing)
    }

    /** The hot-news page hosts the hot list: one row per loaded item. */
    @Test
    fun hotNewsPageListsTheHotItems() {
        attachApp()
        // The page lists whatever HotWidgetProvider currently holds, so seeding one item gives one
        // row.
        HotWidgetProvider.setItems(listOf(com.vellafen.api.common.core.model.HotNewsItem("rain")))
        // Starting from the application context only records the intent on the shadow app, and
        // buildActivity then runs it.
        com.vellafen.apiimpl.news.ui.hot.HotNewsActivity.startActivity(app, "widget")
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(com.vellafen.apiimpl.news.ui.hot.HotNewsActivity::class.java, intent).setup()
        val activity = controller.get()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
        assertEquals("rain", ((page.requireView() as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())

        // opened again with another type: the new page is for that type
        com.vellafen.apiimpl.news.ui.hot.HotNewsActivity.startActivity(app, "bell")
        // newIntent delivers the second intent to the same activity instance, which replaces its
        // fragment instead of a new activity starting.
        controller.newIntent(shadowOf(app).nextStartedActivity)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val again = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
        // The type given to startActivity reaches the new fragment as its ARG_TYPE argument.
        assertEquals("bell", again.requireArguments().getString(com.vellafen.apiimpl.news.ui.hot.HotNewsFragment.ARG_TYPE))
    }
}
