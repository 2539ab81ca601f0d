/*
 * Exercises the news feed pages under Robolectric, against a local file-backed server that every
 * test points the HTTP client at before starting the app host and building a themed
 * FragmentActivity to hold the fragments. openFeed builds an AdListFragment through
 * NewsPageSource, commits it into the activity's content view and pumps the main looper until the
 * list has rows. rows() then flattens the adapter so that NodeItems compare by their footer text.
 * From there the tests check where the ad slots go, which callbacks a lock-screen page gets
 * compared with a normal one, how a click is reported through EventDispatcher, and which channels
 * the tabbed page shows.
 */
package com.tz.gg.databinding

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.dn.vi.app.base.adapter.MultiTypeAdapter
import com.dn.vi.app.base.app.hostOf
import com.dn.vi.app.cm.http.HttpClientFactory
import com.tz.dln.hft.AppHost
import com.tz.gg.ads.cpu.PrimaryItemSource
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.config.bean.AppConfig
import com.tz.gg.lock.empty.NewsState
import com.tz.gg.lock.empty.NewsStateHolder
import com.tz.gg.pipe.EventTracker
import com.vellafen.admodule.model.AdSlot
import net.xandroidqv.ogctssonar.ao.R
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
import standin.StandInServer
import java.io.File

/** The news pages: a channel's feed list (PageLauncher over the Dagger-form components), and the tabbed page over the channels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedPagesTest {

    companion object {
        /**
         * Started on first access and then shared by every test in the class, serving the files
         * under stubs/standin/data.
         */
        val server: StandInServer by lazy { StandInServer.start(0, File("stubs/standin/data")) }
    }

    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Set before the app host starts and before any page is built, so any client that reads
        // the property when it is created gets the local server's URL.
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
        AppHost.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is applied before setup() drives onCreate, so views inflated into this
        // activity later can resolve AppTheme attributes.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
    }

    /**
     * Polls done() for up to 5000 ms, draining queued main-looper work and sleeping 20 ms between
     * checks so results posted from other threads can arrive; on timeout it just returns and
     * leaves the caller's assertions to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openFeed(channel: String, lockScreen: Boolean): AdListFragment {
        // The source emits pages, and open() on the first one builds the fragment; anything other
        // than an AdListFragment fails the cast here.
        val page = NewsPageSource(activity, channel, AdCallbacks.getConfig(), lockScreen)
            .createPageObservable().blockingFirst().open() as AdListFragment
        // commitNow attaches the fragment at once, so requireBinding on the next line already has
        // a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireBinding().recyclerView
        // Rows arrive asynchronously from the server, so this waits until the adapter holds at
        // least one.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return page
    }

    /**
     * A NodeItem is replaced by its footer text so assertions can compare plain strings; an AdSlot
     * and any other item are kept as they are.
     */
    private fun AdListFragment.rows(): List<Any> = (requireBinding().recyclerView.adapter as MultiTypeAdapter).items
        .map { if (it is NodeItem) it.footer.toString() else it }

    @Test
    fun aChannelsFeedListsItsMessagesWithAdSlotsAtTwoAndAtTheEnd() {
        val page = openFeed("local", false)
        // a page: the messages with ad slots put in at 2 and 6 (past the end: last); a list that cannot scroll loads on
        val rows = page.rows()
        // The three stub messages plus the slot at 2 make four rows, so the slot meant for
        // position 6 falls past the end and ends up last, at index 4.
        assertEquals(listOf("First item", "Second item"), rows.take(2))
        assertTrue(rows[2] is AdSlot)
        assertEquals("Third item", rows[3])
        assertTrue(rows[4] is AdSlot)
        // A page opened with lockScreen false gets AnalyticsCallback as its callbacks.
        assertTrue(page.callbacks is AnalyticsCallback)
        // the page's view made again: the old view's observers go with it
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        // The ViewModel comes from the fragment's own store, which detaching does not clear, so an
        // empty observer set shows the observers were tied to the destroyed view.
        assertFalse(androidx.lifecycle.ViewModelProvider(page)[FeedViewModel::class.java].getItems().hasObservers())
    }

    @Test
    fun theLockScreenFeedReportsThroughTheNewsEventHandler() {
        // Cleared first so that the state checked at the end can only come from this page being
        // shown.
        NewsStateHolder.reset()
        val page = openFeed("local", true)
        // With lockScreen true the page reports through NewsEventHandler instead of
        // AnalyticsCallback.
        assertTrue(page.callbacks is NewsEventHandler)
        assertEquals("First item", page.rows().first())
        // a first page shown: the handler's onShow sets the lock screen's news state
        assertEquals(NewsState.ERROR, NewsStateHolder.stateLiveData.value)
    }

    @Test
    fun aClickReportsThroughTheCallbacksThenOpensTheDetailWhoseRouteIsHidden() {
        // The list records only which tracker method fired, not the event names.
        val events = mutableListOf<String>()
        // Registered before the feed opens, so events from loading the page land here too; that is
        // why the list is cleared after openFeed.
        EventDispatcher.addListener(object : EventTracker {
            override fun track(eventName: String) {
                events += "track"
            }

            override fun trackWithParams(eventName: String, params: Map<String, String>) {
                events += "report"
            }
        })
        val page = openFeed("local", false)
        events.clear()
        // The first adapter item is the first message, a NodeItem, taken without the rows()
        // mapping so the real item is clicked.
        val item = (page.requireBinding().recyclerView.adapter as MultiTypeAdapter).items.first() as NodeItem
        // The click ends in a route navigation that throws, so the exception is caught and the
        // events reported before it can still be checked.
        val stop = runCatching { page.onItemClick(item, null) }.exceptionOrNull()
        // AnalyticsCallback.onLoadEnd, then ClickReportingListener's report, then DialogLauncher's hidden route
        assertEquals(listOf("track", "report"), events.take(2))
        // ARouter's HandlerException shows that navigation to the detail route was attempted after
        // both reports.
        assertTrue(stop is HandlerException)
    }

    @Test
    fun theLauncherOpensTheFeedListOfItsPageKey() {
        // A launcher given the page key "local" opens the same feed list fragment that
        // NewsPageSource produces.
        assertTrue(PageLauncher(activity, AdClickDispatcher(hostOf(activity))).setPageKey("local").open() is AdListFragment)
    }

    @Test
    fun theTabbedPageShowsTheServersOpenChannelsAndPagesThem() {
        // With sdkType "server" the tabs come from the server's channel list rather than from the
        // default config.
        val page = TabbedProxyFragment.create(AppConfig().apply { sdkType = "server" }, true, false, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tabs = page.requireBinding().tabLayout
        // Tabs and the pager adapter are set up asynchronously, so the test waits for both before
        // reading them.
        idleUntil { tabs.tabCount == 2 && page.requireBinding().viewPager.adapter != null }
        // Titles are read from each tab's custom TextView; the server lists three channels, and
        // Closed is not ok, so only two tabs appear.
        assertEquals(listOf("Local", "Sports"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        assertEquals(2, page.requireBinding().viewPager.adapter!!.itemCount)
        // The pager creates its page fragments only after layout, hence the second wait.
        idleUntil { page.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(page.childFragmentManager.fragments.first() is AdListFragment)
    }

    @Test
    fun theDefaultConfigTabsAreTheBaiduChannels() {
        val page = TabbedProxyFragment.create(AdCallbacks.getConfig(), true, false, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tabs = page.requireBinding().tabLayout
        idleUntil { tabs.tabCount > 0 }
        // The expected count is built locally from PrimaryItemSource, so this case does not depend
        // on the server.
        assertEquals(PrimaryItemSource().buildItems().size, tabs.tabCount)
    }
}
