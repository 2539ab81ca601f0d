/*
 * Tests the content feed. BaiduCpuAdSource lists its channels and loads pages, SecondaryItemSource
 * lists its channels, and loading a PrimaryItemSource page fails. A CpuAdItem built from an
 * IBasicCPUData is wrapped into an AdListItem, and a click on that node goes to the data's
 * handleClick, not to the wrapped listener. The nested Data class returns fixed field values so
 * each mapping can be checked against them.
 */
package com.tz.gg

import android.app.Application
import android.os.Looper
import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.tz.dln.hft.AppHost
import com.tz.gg.ads.cpu.AdListItem
import com.tz.gg.ads.cpu.BaiduCpuAdSource
import com.tz.gg.ads.cpu.ClickReportingListener
import com.tz.gg.ads.cpu.CpuAdItem
import com.tz.gg.ads.cpu.PrimaryItemSource
import com.tz.gg.ads.cpu.SecondaryItemSource
import com.tz.gg.databinding.ClickListener
import com.tz.gg.databinding.NodeItem
import com.tz.gg.databinding.NodeWrapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CpuAdSourceTest {

    /** A content item as the SDK hands it out; records clicks. */
    class Data(private val kind: String) : IBasicCPUData {
        /**
         * Every view passed to handleClick, in order; the click test compares it with the one view
         * it clicked.
         */
        val clicked = mutableListOf<View?>()
        override fun getTitle() = "t"
        override fun getType() = kind
        override fun getDesc() = ""
        override fun getAuthor() = "a"
        override fun getUpdateTime() = "u"
        override fun getContentClickUrl() = ""
        override fun isNeedDownloadApp() = false
        override fun getBaiduLogoUrl() = ""
        override fun getBrandName() = "b"
        override fun getThumbUrl() = "th"
        override fun getImageUrls() = listOf("i1")
        /**
         * Three small image URLs, which the item is expected to expose unchanged as its tags.
         */
        override fun getSmallImageUrls() = listOf("s1", "s2", "s3")
        override fun handleClick(view: View?) { clicked.add(view) }
        override fun onImpression(view: View?) {}
        override fun registerViewForInteraction(view: View?, clickViews: List<View>?, creativeViews: List<View>?,
            callback: IBasicCPUData.CpuNativeStatusCB?) {}
    }

    @Test
    fun theBaiduSourceListsItsChannelsAndLoadsPagesFromTheSdk() {
        AppHost.start()
        val source = BaiduCpuAdSource("1022", AppHost.app, "")
        // The channel counts, 12 here and 8 below, are fixed; they change whenever those channel
        // lists change.
        assertEquals(12, source.fetchTabList().blockingFirst().size)
        assertEquals(8, SecondaryItemSource().fetchTabList().blockingFirst().size)
        // The failure is an IllegalStateException raised through blockingFirst when the page is
        // read.
        assertTrue(runCatching { PrimaryItemSource().loadPage(1, 10).blockingFirst() }.exceptionOrNull() is IllegalStateException)
        // Subscribed before the idle, so the page's answer can arrive on the main looper.
        val page = source.loadPage(1, 10).test()
        shadowOf(Looper.getMainLooper()).idle()
        page.assertValue(emptyList()).assertComplete()
    }

    @Test
    fun aCpuItemIsWrappedForTheListAndItsClickGoesToTheSdk() {
        val data = Data("news")
        // create copies the title and uses the small image URLs as tags, as the next two checks
        // show.
        val item = CpuAdItem.create(data)
        assertEquals("t", item.title)
        assertEquals(listOf("s1", "s2", "s3"), item.tags)
        // The wrapped list must hold a single node of type AdListItem; the cast fails otherwise.
        val node = NodeWrapUtils.wrapItems(listOf(item)).single() as AdListItem
        assertEquals(3, node.items.size)
        var delegated: NodeItem? = null
        val listener = ClickReportingListener(object : ClickListener {
            override fun onItemClick(q: NodeItem, view: View?) { delegated = q }
        })
        val view = View(org.robolectric.RuntimeEnvironment.getApplication())
        // The click reaches data.handleClick with the same view, while delegated stays null, so
        // the wrapped listener is not called for this node.
        listener.onItemClick(node, view)
        assertEquals(listOf<View?>(view), data.clicked)
        assertSame(null, delegated)
    }
}
