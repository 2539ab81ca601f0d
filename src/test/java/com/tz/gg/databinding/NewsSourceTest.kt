/*
 * Tests the data layer behind the feed against the local file-backed server. NewsListSource loads
 * a page of messages and the channel list, and MessageRepository prefetches messages into a disk
 * cache that can be read back later. Each test starts the app host and sets the base URL property
 * before using either source.
 */
package com.tz.gg.databinding

import android.app.Application
import com.tz.dln.hft.AppHost
import com.dn.vi.app.cm.http.HttpClientFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

/** The feed's data: channels and messages from the news server (the stand-in), and the list cached on disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsSourceTest {

    companion object {
        /**
         * Lazily started once and shared by the tests in this class, serving the files under
         * stubs/standin/data.
         */
        val server: StandInServer by lazy { StandInServer.start(0, File("stubs/standin/data")) }
    }

    @Before
    fun pointAtServer() {
        AppHost.start()
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
    }

    @Test
    fun newsListSourceLoadsChannelsAndTheChannelsMessages() {
        val source = NewsListSource("local")
        // Page 0 with size 10; the server has only three messages, so all three come back in one
        // page.
        val items = source.loadPage(0, 10).blockingFirst()
        assertEquals(listOf("First item", "Second item", "Third item"), items.map { it.title })
        assertTrue(items[0].formattedTime.isNotEmpty())
        // An item can carry an empty formattedTime, as the third one does here, so it cannot be
        // assumed to be set.
        assertEquals("", items[2].formattedTime)

        val tabs = source.fetchTabList().blockingFirst()
        // fetchTabList returns every channel, including ones that isOk rejects; filtering is left
        // to the caller.
        assertEquals(listOf("Local", "Sports", "Closed"), tabs.map { it.name })
        // a channel is shown when its status is the hidden "ok" value, here ""
        assertEquals(listOf("local", "sports"), tabs.filter { it.isOk() }.map { it.code })
    }

    @Test
    fun prefetchedMessagesAreCachedOnDiskAndReadBack() {
        MessageRepository.prefetch()
        var cached: List<NewsItem>? = null
        val until = System.currentTimeMillis() + 5000
        // The prefetch finishes in the background, so reading is retried every 50 ms for up to 5
        // s; a failed read before anything is written is swallowed by runCatching and counts as
        // not cached yet.
        while (cached == null && System.currentTimeMillis() < until) {
            cached = runCatching { MessageRepository.loadFromDisk().blockingFirst() }.getOrNull()
            if (cached == null) Thread.sleep(50)
        }
        assertEquals(listOf("First item", "Second item", "Third item"), cached!!.map { it.title })
    }
}
