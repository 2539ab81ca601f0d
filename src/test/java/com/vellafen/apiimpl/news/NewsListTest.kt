/*
 * Exercises the news list UI: NewsMultiFragment with its NewsSingleViewModel and
 * XMultiTypeAdapter, NDActivity's detail WebView, and NewsListFragment's choice of inner fragment.
 * host() places fragments in a plain AppCompatActivity with a Material theme. Because the
 * fragment's own requests fail, the tests set the view model's refresh and load-more LiveData by
 * hand. They then check the adapter's rows and binders and the swipe layout's load state. setUp
 * fixes the FontScaleConfig levels that decide where ad rows go.
 */
package com.vellafen.apiimpl.news

import android.app.Application
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RobolectricTestRunner
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.apiimpl.news.baidu.NewsRepositoryImpl
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.model.ApiResult
import com.vellafen.apiimpl.news.multi.ui.NewsSingleViewModel
import com.vellafen.apiimpl.news.multi.ui.NewsSingleViewModelFactory
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.feedbinder.AdItemBinder
import com.vellafen.apiimpl.news.feedbinder.ImageGridBinder
import com.vellafen.apiimpl.news.feedbinder.NewsCardAdapter
import com.vellafen.apiimpl.news.feedbinder.SimpleArticleBinder
import com.vellafen.apiimpl.news.multi.ui.NewsMultiFragment
import com.vellafen.apiimpl.news.ui.web.NDActivity
import com.vellafen.apiimpl.news.ui2.NewsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsListTest {

    @Before
    fun setUp() {
        NewsTestSupport.setUp()
        // Set in @Before because FontScaleConfig.instance is shared; the ad positions asserted
        // below follow from these two values.
        FontScaleConfig.instance.minLevel = 1
        FontScaleConfig.instance.maxLevel = 3
    }

    /**
     * The theme is set before setup() creates the activity's views, so Material widgets in the
     * fragment can inflate.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // commitNow attaches the fragment synchronously, so its views exist as soon as host
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * The list's own fetch stops at the hidden header and its cache read at the hidden charset (NewsDataTest), so it shows
     * its error view; then the page arrives as the repository answers it (the server's articles through its own mapping).
     */
    @Test
    fun channelListPlacesAdsBindsByTypeEndsLoadMoreAndOpensTheDetailOnClick() {
        val fragment = NewsMultiFragment.newInstance(AdTag("Top", "top"))
        val activity = host(fragment)
        val errorView = activity.findViewById<View>(R.id.error_layout)
        // Waiting for the error view ensures the fragment's own failed fetch has landed before the
        // page is set by hand.
        NewsTestSupport.idleUntil { errorView.visibility == View.VISIBLE }
        // With the fragment as owner this resolves to the view model in the fragment's
        // ViewModelStore, so values set on it reach the fragment's observers.
        val model = ViewModelProvider(fragment, NewsSingleViewModelFactory()).get(NewsSingleViewModel::class.java)
        model.refreshLiveData.value = ApiResult.success(NewsTestSupport.serverArticles())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as XMultiTypeAdapter

        // ads after the first article (minLevel 1), then after every 3 articles (maxLevel 3)
        assertEquals(listOf(1, 5), adapter.realList.indices.filter { adapter.realList[it] is NewsItem })
        // Each row's view type is mapped back to the delegate class registered for it.
        val binders = adapter.realList.indices.map { adapter.types.getType<Any>(adapter.getItemViewType(it)).delegate::class }
        assertEquals(
            listOf(NewsCardAdapter::class, AdItemBinder::class, SimpleArticleBinder::class, ImageGridBinder::class,
                NewsCardAdapter::class, AdItemBinder::class, SimpleArticleBinder::class, NewsCardAdapter::class,
                SimpleArticleBinder::class),
            binders
        )

        // load-more at the end of the list: its fetch fails too, so the list can ask again; an empty page ends loading
        val swipe = activity.findViewById<XSwipeRefreshLayout>(R.id.swipe_refresh)
        // Scrolling to the last row triggers load-more.
        list.scrollToPosition(adapter.itemCount - 1)
        NewsTestSupport.idleUntil { model.loadMoreLiveData.value != null }
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, swipe.loadState)
        model.loadMoreLiveData.value = ApiResult.success(emptyList())
        // An empty successful page switches the footer to NO_MORE.
        assertEquals(XSwipeRefreshLayout.LoadState.NO_MORE, swipe.loadState)

        // a click on an article opens its detail page on the article's address
        list.scrollToPosition(0)
        // Idling lets the list lay out and bind the top rows again before a view holder is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.title_text).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NDActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(NDActivity::class.java, started).setup().get()
        // The shadow WebView records the last URL loaded, which is the clicked article's address.
        assertEquals("https://example.org/news/1", shadowOf(detail.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // pull to refresh: asks again
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh's fetch fails as well; waiting until refreshing stops means that answer has
        // arrived.
        NewsTestSupport.idleUntil { !swipe.isRefreshing }
        // a refreshed page opens loading more again
        model.refreshLiveData.value = ApiResult.success(NewsTestSupport.serverArticles())
        // A new refreshed page sets the load state back to NORMAL at once.
        assertEquals(XSwipeRefreshLayout.LoadState.NORMAL, swipe.loadState)
    }

    @Test
    fun detailPageLoadsTheArticleShowsRetryOnAnErrorAndReportsItsEnd() {
        // Holds the value the detail page's end callback reports; it stays null until that
        // callback fires.
        var finished: Boolean? = null
        val app = RuntimeEnvironment.getApplication()
        NDActivity.startActivity(app, "Title", "https://example.org/news/2") { finished = it }
        val controller = Robolectric.buildActivity(NDActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val detail = controller.get()
        val web = detail.findViewById<WebView>(R.id.web_view)
        val errorView = detail.findViewById<View>(R.id.error_view)
        assertEquals("https://example.org/news/2", shadowOf(web).lastLoadedUrl)
        assertEquals(View.GONE, errorView.visibility)

        // A main-frame error, as MainFrameRequest reports, makes the error view visible.
        shadowOf(web).webViewClient.onReceivedError(web, MainFrameRequest, Offline)
        assertEquals(View.VISIBLE, errorView.visibility)
        // Loading about:blank first means the check below proves the retry click reloaded the
        // article's address.
        web.loadUrl("about:blank")
        errorView.performClick()
        assertEquals("https://example.org/news/2", shadowOf(web).lastLoadedUrl)

        // a rotation keeps the page and its callback; a second page opened meanwhile has its own
        controller.recreate()
        var secondFinished: Boolean? = null
        NDActivity.startActivity(app, "Second", "https://example.org/news/3") { secondFinished = it }
        // Neither recreating the page nor opening a second one fires the first page's callback.
        assertEquals(null, finished)
        // Destroying the page fires its own callback with true and leaves the second page's
        // callback untouched.
        controller.pause().stop().destroy()
        assertEquals(true, finished)
        assertEquals(null, secondFinished)
    }

    /**
     * A minimal request for the article's address, marked as the main frame, so the error counts
     * as a page failure.
     */
    private object MainFrameRequest : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse("https://example.org/news/2")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A fixed error, code -2 with the description "offline", handed to onReceivedError.
     */
    private object Offline : android.webkit.WebResourceError() {
        override fun getErrorCode() = -2
        override fun getDescription(): CharSequence = "offline"
    }

    @Test
    fun entryChoosesTheListBySlotTypeAndTabType() {
        // Slot type 1 gives a single channel list inside the entry fragment.
        val single = NewsListFragment.newInstance(1, "")
        host(single)
        // The inner fragment is added asynchronously, so the test waits for it.
        NewsTestSupport.idleUntil { single.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(single.childFragmentManager.fragments.single() is NewsMultiFragment)

        val tabbed = NewsListFragment.newInstance(0, "")
        host(tabbed)
        NewsTestSupport.idleUntil { tabbed.childFragmentManager.fragments.isNotEmpty() }
        // Written fully qualified because the imported NewsListFragment from ui2 has the same
        // simple name.
        assertTrue(tabbed.childFragmentManager.fragments.single() is com.vellafen.apiimpl.news.fragment.NewsListFragment)
    }
}
