/*
 * Fetches news items and channel tabs from a remote news service, maps them into AdInfo and AdTag
 * views, and keeps a JSON copy of news lists on disk for each channel. Each network method first
 * reads FontScaleConfig's currentScale. A null scale, or one whose isSlotType(0) is false, stops
 * the call early with an error result; otherwise the scale's title, imageUrl, description, link
 * and label become request parameters. Requests run on Dispatchers.IO and block until the first
 * response, and any thrown error is handled as a null response. Cache reads and writes happen only
 * while FontScaleConfig reports ready.
 */
package com.vellafen.apiimpl.news.baidu

import android.content.Context
import android.view.View
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.reflect.TypeToken
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdClickViews
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdLifecycle
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback
import com.vellafen.api.net.ApiClient
import com.vellafen.api.storage.AppContextHolder
import com.vellafen.api.storage.FileStore
import com.vellafen.api.storage.FileUtils
import com.vellafen.api.storage.JsonUtils
import com.vellafen.apiimpl.news.cache.NewsCache
import com.vellafen.apiimpl.news.remote.NewsApi
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import com.vellafen.apiimpl.news.ui.web.NDActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新闻仓库实现，调用新闻接口并进行本地缓存
 */
class NewsRepositoryImpl : NewsCache {

    /**
     * The service is built on first access and then reused; the default synchronized lazy mode
     * ensures concurrent first calls create it only once.
     */
    private val apiServiceLazy = lazy {
        ApiClient.createService(
            StringDecoderA.decryptString(byteArrayOf(44, 49, 50, 58, 40, 40, 38, 58, 43, 40, 59, 47, 50, 41, 37, 32, 59, 41, 56, 43, 57, 59, 47, 37, 40, 32, 61, 47, 20, 60, 33, 38, 15, 31, 35, 0, 4, 59, 16, 17, 56, 10, 14, 38, 31, 34), 211),
            NewsApi::class.java
        )
    }

    private val apiService: NewsApi
        get() = apiServiceLazy.value

    /**
     * The file name is the digest of the channel, so the same channel always maps to the same file
     * in the cache subdirectory. Callers pass an empty string for a null channel, so all null
     * channels share one file.
     */
    private fun cacheFileFor(channel: String): File {
        val md5 = FileUtils.digestHex(channel)
        return File(
            FileUtils.getCacheSubDir(AppContextHolder.instance.context),
            md5
        )
    }

    /**
     * 解析新闻接口返回
     */
    private fun toNewsResource(response: HttpResponseWarp<List<News>>?): ApiResult<List<AdInfo>> {
        // A null response means the request failed or threw. It is turned into an error result
        // with a decoded message instead of propagating an exception.
        if (response == null) {
            return ApiResult.create(
                message = StringDecoderB.decryptText(byteArrayOf(71, 73, 76, 72, 21, 29, 64, 81, 22, 0, 49), 131)
            )
        }

        // The list sits two levels deep, in the wrapper's data and then its data. A missing level
        // and an empty list both give an error, so a success result always holds at least one
        // item.
        val list = response.data?.data
        return if (list.isNullOrEmpty()) {
            ApiResult.create(
                message = StringDecoderB.decryptText(byteArrayOf(52, 8, 10, 31, 53, 28, 59, 0, 71, 95, 7, 27, 31, 53, 9, 77, 66, 79, 19, 57, 1), 2)
            )
        } else {
            ApiResult.success(list.toNewsItems())
        }
    }

    /**
     * 将远程返回的新闻转换为统一视图
     */
    private fun List<News>.toNewsItems(): List<AdInfo> {
        // Fields are remapped rather than copied by name: the news title goes into slotId, the
        // source into imageUrl, the timestamp into description, the image URLs into tags and the
        // article URL into label, while title is left empty. Readers of these AdInfo objects must
        // follow this mapping.
        val result = mutableListOf<AdInfo>()
        this.forEach { news ->
            result += AdInfo().apply {
                slotId = news.title
                title = ""
                imageUrl = news.from
                description = news.timestamp
                tags = news.imageUrls
                label = news.url
                token = StringDecoderA.decryptString(byteArrayOf(18, 5, 0, 21, 0, 31, 37, 48, 3, 46, 7, 45), 179)
                // The binder receives the AdInfo under construction and reads its slotId and label
                // later, at click time.
                tracker = NewsItemBinder(this)
                // For example, null or empty tags give type 0, and three image URLs give type 1.
                type = if ((tags?.size ?: 0) > 0) 1 else 0
            }
        }
        return result
    }

    /**
     * 转换频道列表，只保留可用的频道
     */
    private fun List<NewsCate>.toNewsTabs(): List<AdTag> {
        val result = mutableListOf<AdTag>()
        this.forEach { cate ->
            if (cate.available) {
                result.add(
                    AdTag(cate.name, cate.c)
                )
            }
        }
        return result
    }

    /**
     * 从磁盘读取缓存
     */
    private suspend fun readFromCache(channel: String): List<AdInfo>? = withContext(Dispatchers.IO) {
        val file = cacheFileFor(channel)
        val content = FileStore.readFile(file.path)
        // A missing file and an empty file both return null, so callers cannot tell "nothing
        // cached" apart from an unreadable cache.
        if (content.isNullOrEmpty()) {
            return@withContext null
        }
        // The TypeToken keeps the generic element type, so Gson builds AdInfo elements instead of
        // generic maps.
        val type = object : TypeToken<List<AdInfo>>() {}.type
        return@withContext JsonUtils.fromJson<List<AdInfo>>(content, type)
    }

    /**
     * 写入缓存
     */
    private suspend fun writeToCache(channel: String, news: List<AdInfo>): Boolean = withContext(Dispatchers.IO) {
        // If serialization yields null, the method returns false without touching the file.
        val content = JsonUtils.toJson(news) ?: return@withContext false
        val file = cacheFileFor(channel)
        return@withContext FileStore.writeFile(file.path, content)
    }

    override suspend fun loadNewsPage(channel: String?, index: Int): ApiResult<List<AdInfo>> = withContext(Dispatchers.IO) {
        val scale = FontScaleConfig.getInstance().currentScale
        val result: ApiResult<List<AdInfo>>? = if (scale == null) {
            ApiResult.create(message = StringDecoderB.decryptText(byteArrayOf(), 37))
        } else if (!scale.isSlotType(0)) {
            ApiResult.create(message = StringDecoderA.decryptString(byteArrayOf(), 231))
        } else {
            val response: HttpResponseWarp<List<News>>? = try {
                // blockingFirst holds this IO thread until the first emission. An error or an
                // empty stream throws, and the catch turns that into a null response.
                apiService.fetchMessages(
                    scale.title, scale.imageUrl, channel, scale.description, scale.link, scale.label
                ).blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            toNewsResource(response)
        }
        // The fallback message is used only if the selected branch produced a null result.
        return@withContext result
            ?: ApiResult.create(message = StringDecoderB.decryptText(byteArrayOf(27, 46, 12, 89, 45, 24, 53, 66), 208))
    }

    /**
     * The log line records the ready flag and the item count, which is 0 when news is null. A
     * write happens only when the config is ready and news is non-null; otherwise the method
     * returns false.
     */
    override suspend fun saveNews(channel: String?, news: List<AdInfo>?): Boolean {
        val ready = FontScaleConfig.getInstance().isReady()
        FontScaleLogger.info(
            StringDecoderA.decryptString(byteArrayOf(56, 39, 1, 85, 52, 31, 53, 28, 1, 51), 160), StringDecoderA.decryptString(byteArrayOf(93, 1, 45, 24, 15, 50, 3, 52, 32, 7, 87, 62, 50, 31, 59, 34, 82, 80, 7, 48, 7, 67, 56, 45, 20, 80, 14, 71, 67, 30, 18, 90), 137) + ready + 
                StringDecoderB.decryptText(byteArrayOf(92, 87, 86, 70, 84, 92, 24), 173) + (news?.size ?: 0)
        )

        return if (ready && news != null) {
            writeToCache(channel ?: "", news)
        } else {
            false
        }
    }

    /**
     * This follows the same gating as loadNewsPage, but the tabs request carries no channel and
     * the response has a single data level.
     */
    override suspend fun getCachedTabs(id: Int): ApiResult<List<AdTag>> = withContext(Dispatchers.IO) {
        val scale = FontScaleConfig.getInstance().currentScale
        val result: ApiResult<List<AdTag>>? = if (scale == null) {
            ApiResult.create(message = StringDecoderB.decryptText(byteArrayOf(), 109))
        } else if (!scale.isSlotType(0)) {
            ApiResult.create(message = StringDecoderA.decryptString(byteArrayOf(), 133))
        } else {
            val response: HttpResponse<List<NewsCate>>? = try {
                apiService.fetchTabs(
                    scale.title, scale.imageUrl, scale.description, scale.link, scale.label
                ).blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (response == null) {
                ApiResult.create(message = StringDecoderB.decryptText(byteArrayOf(), 51))
            } else {
                val list = response.data
                if (list.isNullOrEmpty()) {
                    ApiResult.create(
                        message = StringDecoderA.decryptString(byteArrayOf(22, 9, 86, 14, 16, 63, 2, 63, 19, 20, 49, 42), 109)
                    )
                } else {
                    ApiResult.success(list.toNewsTabs())
                }
            }
        }
        return@withContext result
            ?: ApiResult.create(message = StringDecoderB.decryptText(byteArrayOf(29, 33, 81, 84, 15, 7, 84, 82, 3, 32, 30), 48))
    }

    /**
     * This follows the same gating and parsing as loadNewsPage, but the feed request is sent
     * without a channel.
     */
    override suspend fun getCachedNewsByType(type: Int): ApiResult<List<AdInfo>> = withContext(Dispatchers.IO) {
        val scale = FontScaleConfig.getInstance().currentScale
        val result: ApiResult<List<AdInfo>>? = if (scale == null) {
            ApiResult.create(message = StringDecoderA.decryptString(byteArrayOf(), 87))
        } else if (!scale.isSlotType(0)) {
            ApiResult.create(message = StringDecoderB.decryptText(byteArrayOf(), 232))
        } else {
            val response: HttpResponseWarp<List<News>>? = try {
                apiService.fetchFeed(
                    scale.title, scale.imageUrl, scale.description, scale.link, scale.label
                ).blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            toNewsResource(response)
        }
        return@withContext result
            ?: ApiResult.create(message = StringDecoderB.decryptText(byteArrayOf(15, 47, 10, 55, 83, 47, 27, 77, 49, 29, 13), 21))
    }

    /**
     * When the config is not ready, this returns null without reading the disk; otherwise it
     * returns the cached list, or null if nothing is stored.
     */
    override suspend fun getCachedChannels(channel: String?): List<AdInfo>? {
        val ready = FontScaleConfig.getInstance().isReady()
        FontScaleLogger.info(
            StringDecoderB.decryptText(byteArrayOf(59, 45, 87, 80, 28, 93, 84, 87, 73, 19, 88, 77, 37, 75, 72, 30, 31), 74),
            StringDecoderB.decryptText(byteArrayOf(24, 43, 72, 67, 83, 87, 64, 10), 13) + ready
        )
        return if (ready) {
            readFromCache(channel ?: "")
        } else {
            null
        }
    }

    companion object {
        /**
         * A single repository instance is created lazily and shared by every caller of instance.
         */
        private val instanceLazy = lazy { NewsRepositoryImpl() }
        val instance: NewsRepositoryImpl
            get() = instanceLazy.value

        init {
            StringDecoderA.decryptString(byteArrayOf(), 198)
        }
    }

    /**
     * accept() attaches click handling to the views; a click then opens the article detail screen
     * and shows the handler's ad, and the detail result hides that ad.
     */
    private class NewsItemBinder(val newsItem: AdInfo) : Callback<AdClickViews> {
        /**
         * This starts as the application context and is replaced in accept by the anchor view's
         * context, so later activity launches use the view's context.
         */
        private var context: Context = AppContextHolder.instance.context
        private var titleText: String? = ""

        /**
         * The lookup runs once, on the first click, using the titleText current at that moment. If
         * a click comes before accept, the lookup uses an empty string and that result is kept
         * from then on.
         */
        private val actionHandler: AdLifecycle? by lazy {
            FontScaleConfig.getInstance().getFontScale(titleText ?: "")
        }

        /**
         * The detail screen receives the stored title and URL, and its result callback is routed
         * to onDetailResult.
         */
        val clickListener: View.OnClickListener = View.OnClickListener {
            NDActivity.startActivity(context,
                newsItem.slotId ?: "", newsItem.label ?: ""
            ) { variant ->
                onDetailResult(variant)
            }
            actionHandler?.showAd(context, newsItem)
        }

        override fun accept(value: AdClickViews) {
            // Each call overwrites the id and context and attaches the same listener instance to
            // every clickable view.
            titleText = value.id
            context = value.anchorView.context
            value.clickableViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }

        /**
         * The detail result is only logged; hideAd runs whatever the value, including null.
         */
        private fun onDetailResult(result: Boolean?) {
            FontScaleLogger.info(
                StringDecoderA.decryptString(byteArrayOf(49, 21, 42, 31, 17, 36, 59, 57, 50, 42, 28), 215), StringDecoderB.decryptText(byteArrayOf(59, 37, 10, 5, 70, 80, 13, 10, 50, 24, 9, 11, 27, 24, 18, 33, 70), 249) + result
            )
            actionHandler?.hideAd(context, newsItem)
        }
    }

}
