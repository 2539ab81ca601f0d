/*
 * Fetches news-feed items through the ads SDK's NativeCPUManager and turns them into AdInfo
 * entries for the NewsCache interface. loadNewsPage checks the current AdSlotInfo from
 * FontScaleConfig, then requestCpuAds suspends the coroutine until CpuAdListener reports a result
 * through ContinuationCallback. toNewsEntries maps each IBasicCPUData onto an AdInfo whose tracker
 * later binds its views through bindInteraction and a CpuNativeStatusHandler. That handler may
 * load or show a further ad when a specific performance event arrives. Saved lists live in one
 * companion-level map under weak references, so a cached page can disappear once no other code
 * holds the list.
 */
package com.vellafen.apiimpl.news.baidu

import android.content.Context
import app.strings.StringDecoderA
import app.strings.TextResourcesB
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.analytics.ad.entity.AdClickViews
import com.vellafen.api.analytics.ad.entity.AdInfo
import com.vellafen.api.analytics.ad.entity.AdSlotInfo
import com.vellafen.api.analytics.ad.entity.AdTag
import com.vellafen.api.analytics.log.info
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback
import com.vellafen.api.storage.AppContextHolder
import com.vellafen.api.storage.PreferenceStore
import com.vellafen.apiimpl.news.cache.NewsCache
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * instance() hands out one lazily created object. The constructor stays public, so other code can
 * still create separate instances, and each of them runs the init block again.
 */
class NewsBaiduImpl : NewsCache {

    /**
     * Sets the SDK permission flags on every construction, before any NativeCPUManager is created
     * in requestCpuAds.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still produce a
         * single instance.
         */
        private val instance by lazy { NewsBaiduImpl() }
        fun instance() = instance

        /**
         * Runs only when an entry's tracker is invoked with the views the UI built. It hands the
         * anchor, clickable and other views to the SDK data object. A fresh
         * CpuNativeStatusHandler, built from the anchor's context and views.id, then receives that
         * item's status events.
         */
        private fun bindInteraction(data: IBasicCPUData, entry: AdInfo, views: AdClickViews) {
            val view = views.anchorView
            data.registerViewForInteraction(
                view,
                views.clickableViews,
                views.otherViews,
                CpuNativeStatusHandler(view.context, views.id, entry)
            )
        }

        // 默认资讯渠道
        private val defaultChannel = AdTag(StringDecoderA.decryptString(byteArrayOf(), 82), TextResourcesB.decryptString(byteArrayOf(), 20))
        // 资讯缓存
        private val newsCache = HashMap<String, WeakReference<List<AdInfo>>>()

        /**
         * Runs once, when the companion is initialized, and the returned string is not kept.
         */
        init {
            StringDecoderA.decryptString(byteArrayOf(), 137)
        }
    }

    /**
     * Runs on Dispatchers.IO and turns each failed precondition into an ApiResult carrying a
     * message instead of throwing. The channel text is parsed as an Int, and null or non-numeric
     * text falls back to 1022. For example, "1001" requests channel 1001, while "abc" requests
     * 1022.
     */
    override suspend fun loadNewsPage(channel: String?, type: Int): ApiResult<List<AdInfo>> =
        withContext(Dispatchers.IO) {
            val scale: AdSlotInfo? = FontScaleConfig.instance.currentScale
            val result = if (scale == null) {
                ApiResult.create(message = TextResourcesB.decryptString(byteArrayOf(), 178))
            } else if (!scale.isSlotType(1)) {
                ApiResult.create(message = TextResourcesB.decryptString(byteArrayOf(), 246))
            } else {
                // An empty slotId returns straight out of withContext, so the fallback below is
                // skipped for this case.
                scale.slotId.ifEmpty {
                    return@withContext ApiResult.create(message = StringDecoderA.decryptString(byteArrayOf(), 235))
                }.let {
                    requestCpuAds(type, it, channel?.toIntOrNull() ?: 1022)
                }
            }
            // Covers a null result from any branch with a generic failure message.
            result ?: ApiResult.create(message = StringDecoderA.decryptString(byteArrayOf(), 15))
        }

    /**
     * Stores a list only when FontScaleConfig is ready and the list is non-null. A null key is
     * stored under "", and saving under an existing key replaces the earlier list. Because only a
     * WeakReference is kept, true means the list was stored, not that it will still be there when
     * read.
     */
    override suspend fun saveNews(key: String?, list: List<AdInfo>?): Boolean {
        if (FontScaleConfig.instance.isReady() && list != null) {
            newsCache.put(key ?: "", WeakReference(list))
            return true
        }
        return false
    }

    /**
     * Builds the tag list in place without touching newsCache. Offset 0 yields twelve tags and
     * offset 2 yields eight. Any other offset, including 1, still succeeds with an empty list.
     */
    override suspend fun getCachedTabs(offset: Int): ApiResult<List<AdTag>> {
        val all = ArrayList<AdTag>()
        when (offset) {
            0 -> {
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 13), StringDecoderA.decryptString(byteArrayOf(), 18)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 193), TextResourcesB.decryptString(byteArrayOf(), 6)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 77), StringDecoderA.decryptString(byteArrayOf(), 106)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 172), StringDecoderA.decryptString(byteArrayOf(), 166)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 195), StringDecoderA.decryptString(byteArrayOf(), 46)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 210), StringDecoderA.decryptString(byteArrayOf(), 132)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 100), TextResourcesB.decryptString(byteArrayOf(), 14)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 161), StringDecoderA.decryptString(byteArrayOf(), 226)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 91), TextResourcesB.decryptString(byteArrayOf(), 72)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 57), StringDecoderA.decryptString(byteArrayOf(), 185)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 208), TextResourcesB.decryptString(byteArrayOf(), 26)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 220), StringDecoderA.decryptString(byteArrayOf(), 211)))
            }
            2 -> {
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 39), TextResourcesB.decryptString(byteArrayOf(), 221)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 147), StringDecoderA.decryptString(byteArrayOf(), 150)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 118), StringDecoderA.decryptString(byteArrayOf(), 192)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 44), StringDecoderA.decryptString(byteArrayOf(), 0)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 74), TextResourcesB.decryptString(byteArrayOf(), 178)))
                all.add(AdTag(StringDecoderA.decryptString(byteArrayOf(), 191), StringDecoderA.decryptString(byteArrayOf(), 63)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 50), StringDecoderA.decryptString(byteArrayOf(), 213)))
                all.add(AdTag(TextResourcesB.decryptString(byteArrayOf(), 4), StringDecoderA.decryptString(byteArrayOf(), 22)))
            }
        }
        return ApiResult.success(all)
    }

    /**
     * Issues a fresh request rather than reading newsCache. It uses the default channel's value,
     * which loadNewsPage replaces with 1022 when that value is not numeric.
     */
    override suspend fun getCachedNewsByType(type: Int): ApiResult<List<AdInfo>> {
        return loadNewsPage(defaultChannel.value, type)
    }

    /**
     * Returns null in three cases: the config is not ready, nothing was saved under this channel,
     * or the saved list has been garbage-collected. A null channel looks up the null key, which
     * saveNews never writes because it maps null to "".
     */
    override suspend fun getCachedChannels(channel: String?): List<AdInfo>? {
        return if (FontScaleConfig.instance.isReady()) {
            newsCache[channel]?.get()
        } else null
    }

    /**
     * Suspends until the listener accepts a result, which resumes the continuation. Its flag lets
     * only the first success or error through, so the continuation is resumed at most once.
     */
    private suspend fun requestCpuAds(type: Int, slotId: String, channel: Int): ApiResult<List<AdInfo>> =
        suspendCoroutine {
            // 初始化请求
            NativeCPUManager(AppContextHolder.instance.context, slotId,
                CpuAdListener(ContinuationCallback(it))).also { manager ->
                CPUAdRequest.Builder().let {
                    it.setDownloadAppConfirmPolicy(1)
                    var deviceId = PreferenceStore.getString(StringDecoderA.decryptString(
                        byteArrayOf(), 209))
                    // The first time no stored id is found, an id is made from the text of a
                    // random UUID. After a substring is removed, the first 16 characters are kept
                    // and saved so later requests can reuse them.
                    if (deviceId.isEmpty()) {
                        deviceId = UUID.randomUUID().toString().replace(TextResourcesB.decryptString(
                            byteArrayOf(), 167), "").substring(0, 16)
                        PreferenceStore.putValue(StringDecoderA.decryptString(byteArrayOf(), 3), deviceId)
                    }
                    it.setCustomUserId(deviceId)
                    // Maps font levels 0, 1 and 2 to REGULAR, LARGE and EXTRA_LARGE. Any other
                    // level, such as 5, falls back to REGULAR.
                    it.setLpFontSize(when (FontScaleConfig.instance.getFontLevel()) {
                        0 -> CpuLpFontSize.REGULAR
                        1 -> CpuLpFontSize.LARGE
                        2 -> CpuLpFontSize.EXTRA_LARGE
                        else -> CpuLpFontSize.REGULAR
                    })
                    // The parameters and the timeout must be in place before loadAd starts the
                    // request.
                    manager.setRequestParameter(it.build())
                }
                // 请求时间5秒
                manager.setRequestTimeoutMillis(5000)
                // Returns at once. The outcome arrives later on CpuAdListener, which resumes the
                // suspended caller.
                manager.loadAd(type, channel, true)
            }
        }

    /**
     * Returns an empty list for null or empty input. Each item is logged first, and items of one
     * specific type are dropped while FontScaleConfig is not active. Because of this, a non-empty
     * SDK result can still map to an empty list.
     */
    private fun toNewsEntries(list: List<IBasicCPUData>?): List<AdInfo> {
        val all = ArrayList<AdInfo>()
        if (list == null || list.isEmpty()) {
            return all
        }
        list.forEach {
            FontScaleLogger.instance.info(StringDecoderA.decryptString(byteArrayOf(),
                    131), "${StringDecoderA.decryptString(byteArrayOf(), 1)}${it.title}${StringDecoderA.decryptString(byteArrayOf(), 18)}${it.type}")
            val type = it.type
            if (type == StringDecoderA.decryptString(byteArrayOf(), 67)
                && !FontScaleConfig.instance.isActive) {
                return@forEach
            }
            // The entry is added to the list before its fields are set. That is fine because the
            // list holds the same object that is filled in below.
            AdInfo().also { e ->
                all.add(e)
                // Field names do not match their sources: slotId holds the SDK title, title holds
                // desc, imageUrl holds author, and description holds the update time.
                e.slotId = it.title
                e.title = it.desc
                e.imageUrl = it.author
                e.description = it.updateTime
                e.label = it.contentClickUrl
                e.token = TextResourcesB.decryptString(byteArrayOf(), 176)
                e.enabled = it.isNeedDownloadApp
                e.subtitle = it.baiduLogoUrl
                e.extra = it.brandName
                // Defers view binding until the UI supplies AdClickViews. The lambda captures both
                // the SDK item and this entry.
                e.tracker = Callback { view -> bindInteraction(it, e, view) }
                // The first matching type becomes type 3 with a single thumbnail, and a null
                // thumbnail becomes [""]. The second becomes type 4. Other items become type 1
                // when any image exists and 0 otherwise. For example, no imageUrls but two
                // smallImageUrls gives the small list and type 1.
                when (type) {
                    StringDecoderA.decryptString(byteArrayOf(), 250) -> {
                        e.type = 3
                        e.tags = mutableListOf(it.thumbUrl ?: "")
                    }
                    TextResourcesB.decryptString(byteArrayOf(), 108) -> {
                        e.type = 4
                        e.tags = if (it.imageUrls.isNullOrEmpty()) {
                            it.smallImageUrls
                        } else {
                            it.imageUrls
                        }
                    }
                    else -> {
                        val images = if (it.imageUrls.isNullOrEmpty()) {
                            it.smallImageUrls
                        } else {
                            it.imageUrls
                        }
                        val size = images?.size ?: 0
                        e.type = if (size > 0) 1 else 0
                        e.tags = images
                    }
                }
            }
        }
        return all
    }

    /**
     * completed lets only the first onAdError or onAdLoaded reach the callback, and any later
     * calls are ignored. This matters because resuming the continuation twice would throw
     * IllegalStateException.
     */
    private inner class CpuAdListener(private val callback: Callback<ApiResult<List<AdInfo>>>)
        : NativeCPUManager.CPUAdListener {

        private val completed = AtomicBoolean(false)
        
        override fun onLpCustomEventCallBack(map: HashMap<String, Any?>?) {
            // 不作处理
        }

        override fun onAdError(msg: String?, code: Int) {
            FontScaleLogger.instance.info(TextResourcesB.decryptString(byteArrayOf(), 82), StringDecoderA.decryptString(byteArrayOf(), 177) +
                    "$msg${TextResourcesB.decryptString(byteArrayOf(), 15)}$code")
            if (completed.compareAndSet(false, true)) {
                // The SDK error code is passed through, and a null message is replaced by a
                // default text.
                callback.accept(ApiResult.create(code, msg ?: StringDecoderA.decryptString(byteArrayOf(), 49)))
            }
        }

        override fun onAdLoaded(list: List<IBasicCPUData>?) {
            if (completed.compareAndSet(false, true)) {
                // An empty or null list is reported as a failure rather than as an empty success.
                // The return leaves onAdLoaded so that the success call below is never reached.
                val entries = if (list == null || list.isEmpty()) {
                    callback.accept(ApiResult.create(message = StringDecoderA.decryptString(byteArrayOf(), 215)))
                    return
                } else {
                    toNewsEntries(list)
                }
                callback.accept(ApiResult.success(entries))
            }
        }

        /**
         * This and the remaining listener callbacks only log and never touch the continuation.
         */
        override fun onExitLp() {
            FontScaleLogger.instance.info(TextResourcesB.decryptString(byteArrayOf(), 69), TextResourcesB.decryptString(byteArrayOf(), 116))
        }

        override fun onVideoDownloadSuccess() {
            FontScaleLogger.instance.info(StringDecoderA.decryptString(byteArrayOf(), 184), StringDecoderA.decryptString(byteArrayOf(), 86))
        }

        override fun onVideoDownloadFailed() {
            FontScaleLogger.instance.info(StringDecoderA.decryptString(byteArrayOf(), 49), TextResourcesB.decryptString(byteArrayOf(), 162))
        }

        override fun onDisLikeAdClick(reason: Int, msg: String?) {
            FontScaleLogger.instance.info(TextResourcesB.decryptString(byteArrayOf(), 111), StringDecoderA.decryptString(byteArrayOf(), 115) +
                    "$reason${StringDecoderA.decryptString(byteArrayOf(), 25)}$msg")
        }
    }

    /**
     * One instance exists per bound item. Most callbacks only log, and only onNotifyPerformance
     * can trigger further ad work.
     */
    private class CpuNativeStatusHandler(val context: Context, val placementId: String,
                                         private val newsEntry: AdInfo)
        : IBasicCPUData.CpuNativeStatusCB {

        /**
         * Looked up on first use and then reused. A null lookup makes the load and show calls
         * below do nothing.
         */
        private val fontScale by lazy { FontScaleConfig.instance.getFontScale(placementId) }

        override fun onAdStatusChanged(url: String?, adType: Int) {
            FontScaleLogger.instance.info(StringDecoderA.decryptString(byteArrayOf(),
                    224), StringDecoderA.decryptString(byteArrayOf(), 97) + "$url" +
                    StringDecoderA.decryptString(byteArrayOf(), 8) + "$adType")
        }

        override fun onAdDownloadWindowShow() {
            FontScaleLogger.instance.info(StringDecoderA.decryptString(byteArrayOf(), 118), TextResourcesB.decryptString(byteArrayOf(), 164))
        }

        override fun onNotifyPerformance(eventCode: String?) {
            if (eventCode == StringDecoderA.decryptString(byteArrayOf(), 85)) {
                // Type 4 entries, the second image branch in toNewsEntries, trigger loadAd with a
                // new AdRequest. All other entries are passed to showAd.
                if (newsEntry.type == 4) {
                    fontScale?.loadAd(context, AdRequest(StringDecoderA.decryptString(byteArrayOf(), 119)))
                } else {
                    fontScale?.showAd(context, newsEntry)
                }
            }
            // Logged for every event code, whether or not it matched above.
            FontScaleLogger.instance.info(TextResourcesB.decryptString(byteArrayOf(), 37),
                    TextResourcesB.decryptString(byteArrayOf(), 113) + "$eventCode")
        }

        override fun onPermissionShow() {
            FontScaleLogger.instance.info(TextResourcesB.decryptString(byteArrayOf(), 215),
                StringDecoderA.decryptString(byteArrayOf(), 100))
        }

        override fun onPermissionClose() {
            FontScaleLogger.instance.info(StringDecoderA.decryptString(byteArrayOf(), 35),
                TextResourcesB.decryptString(byteArrayOf(), 51))
        }

        override fun onPrivacyClick() {
            FontScaleLogger.instance.info(StringDecoderA.decryptString(byteArrayOf(), 167),
                StringDecoderA.decryptString(byteArrayOf(), 157))
        }

        override fun onPrivacyLpClose() {
            FontScaleLogger.instance.info(TextResourcesB.decryptString(byteArrayOf(), 42),
                    TextResourcesB.decryptString(byteArrayOf(), 138))
        }
    }

    /**
     * Adapts the app's Callback to a coroutine continuation, with each accept resuming it. A
     * second accept would throw, which CpuAdListener's completed flag prevents.
     */
    private class ContinuationCallback(private val continuation: Continuation<ApiResult<List<AdInfo>>>)
        : Callback<ApiResult<List<AdInfo>>> {
        override fun accept(t: ApiResult<List<AdInfo>>) {
            continuation.resume(t)
        }
    }
}
