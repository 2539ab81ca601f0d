/*
 * Checks the news data layer against the StandInServer that NewsTestSupport.setUp configures
 * before each test. It covers NewsRepository's tab and list requests, NewsRepositoryImpl's file
 * cache of page one, and NewsCacheManager's preload callback. Every path ends in failure here, so
 * the tests assert how each failure surfaces: a failed ApiResult with null data, a file written
 * but read back as null, and a preload answering false.
 */
package com.vellafen.apiimpl.news

import android.app.Application
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.storage.FileUtils
import com.vellafen.apiimpl.news.baidu.NewsRepositoryImpl
import com.vellafen.apiimpl.news.cache2.NewsCacheManager
import com.vellafen.apiimpl.news.repository.NewsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsDataTest {

    @Before
    fun setUp() = NewsTestSupport.setUp()

    /** The own server's requests stop at ApiClient's header interceptor, whose header name is hidden (""). */
    @Test
    fun ownServerRequestsStopAtTheHiddenHeaderAndAnswerAsFailed() = runBlocking {
        // Clearing first keeps cached data from an earlier test from answering in place of the
        // request.
        NewsCacheManager.instance.clear()
        val tabs = NewsRepository().getTabs(0)
        assertFalse(tabs.isSuccess)
        assertNull(tabs.data)
        val page = NewsRepository().getNewsList("top", 1)
        assertFalse(page.isSuccess)
    }

    /** Page 1 is written to a file; reading it back stops at FileStore's charset, whose name is hidden (""). */
    @Test
    fun pageOneIsCachedToAFileWhoseReadStopsAtTheHiddenCharset() = runBlocking {
        val articles = NewsTestSupport.articles()
        // saveNews answers true once the channel's page is written.
        assertTrue(NewsRepositoryImpl.instance.saveNews("top", articles))
        // The file is named after the channel key inside the app's cache subdirectory.
        val file = File(FileUtils.getCacheSubDir(RuntimeEnvironment.getApplication()), "top")
        // The file is parsed directly with Gson, bypassing the repository's read, to show the slot
        // ids were written in order.
        val saved = com.google.gson.Gson().fromJson(file.readText(), Array<AdInfo>::class.java)
        assertEquals(articles.map { it.slotId }, saved.map { it.slotId })
        assertNull(NewsRepositoryImpl.instance.getCachedChannels("top"))
    }

    @Test
    fun cacheManagerPreloadAnswersFalseWhenNoChannelLoads() {
        var result: Boolean? = null
        // The callback arrives asynchronously; idleUntil advances the main looper until it has set
        // a value.
        NewsCacheManager.instance.load { result = it }
        NewsTestSupport.idleUntil { result != null }
        assertEquals(false, result)
        // A failed preload leaves nothing cached.
        assertNull(NewsCacheManager.instance.getCachedNews())
    }
}
