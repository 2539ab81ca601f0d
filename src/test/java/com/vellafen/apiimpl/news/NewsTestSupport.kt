package com.vellafen.apiimpl.news

import android.os.Looper
import com.dn.vi.app.cm.http.HttpClientFactory
import com.vellafen.api.ApiInitializer
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdSlotInfo
import com.vellafen.api.model.ApiResult
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The news tests' setting: the stand-in news server over stubs/standin/data and the feed config a slot type names. */
object NewsTestSupport {
    private val server by lazy { StandInServer.start(0, File("stubs/standin/data")) }

    fun setUp(slotTypeKey: String = "news") {
        ApiInitializer.CONTEXT = org.robolectric.RuntimeEnvironment.getApplication()
        System.setProperty(HttpClientFactory.BASE_URL_PROPERTY, server.url())
        FontScaleConfig.instance.levelLiveData.value = ApiResult.success(AdSlotInfo(slotTypeKey, "slot"))
    }

    /** Articles as the news repository keeps them: no images, one, three. */
    fun articles(): List<AdInfo> = listOf(0, 1, 0, 3, 1, 0, 1).mapIndexed { i, images ->
        AdInfo().apply {
            slotId = "Article $i"
            imageUrl = "Daily"
            label = "https://example.org/news/$i"
            tags = List(images) { "https://example.org/img/$i-$it.jpg" }
            type = if (images > 0) 1 else 0
        }
    }

    /** The stand-in server's articles made into list items by the repository's own mapping (with their click handlers). */
    fun serverArticles(): List<AdInfo> {
        val type = object : com.google.gson.reflect.TypeToken<com.vellafen.apiimpl.news.entity.HttpResponseWarp<List<com.vellafen.apiimpl.news.entity.News>>>() {}.type
        val response: com.vellafen.apiimpl.news.entity.HttpResponseWarp<List<com.vellafen.apiimpl.news.entity.News>> =
            com.google.gson.Gson().fromJson(File("stubs/standin/data/msgApi/v4/getMsg/top.json").readText(), type)
        val toItems = com.vellafen.apiimpl.news.baidu.NewsRepositoryImpl::class.java.getDeclaredMethod("toNewsItems", List::class.java)
        toItems.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return toItems.invoke(com.vellafen.apiimpl.news.baidu.NewsRepositoryImpl.instance, response.data!!.data) as List<AdInfo>
    }

    /** Runs the main looper until [done] holds (the work itself runs on IO threads). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}
