/*
 * Hosts a web drawing page and answers its callbacks: full-screen ads, an ad view laid over the
 * page, event logging and closing. onCreate hands a WbWebDraw a DrawCallback that holds the
 * activity and that same draw object, so ad results go back to the page through returnAdResult. c
 * stores the ad id in pageUrl and finds the WebView. showAdLayout then builds a sized container on
 * the main thread and loadAd fills it, so the id is always set before loading. f clears the
 * container that loadAd last stored.
 */
package com.tz.dln.h5play.draw

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import app.core.util.text.decoding.StringDecoder
import app.thread.MainThread
import com.dn.vi.app.base.app.BaseActivity
import com.dn.vi.app.base.view.ViewCleaner
import com.dn.vi.app.base.view.drawable.shape.DrawableFactory
import com.dn.vi.app.cm.log.Logger
import com.libVigame.draw.WbWebDraw
import com.vellafen.api.ad.manager.AdCache
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.model.Callback
import com.tz.dln.h5play.ViewIds
import com.tz.gg.appproxy.EventDispatcher
import org.jetbrains.anko.dip
import org.jetbrains.anko.windowManager

class H5DrawActivity : BaseActivity() {

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val draw = WbWebDraw(this)
        draw.openWebDraw(this, false, DrawCallback(this, draw))
    }

    /**
     * Keeps the state the callbacks share: the container from the last loadAd, which f releases,
     * and the ad id from the last call to c.
     */
    private class DrawCallback(private val activity: AppCompatActivity, val draw: WbWebDraw) : WbWebDraw.a {

        private var container: ViewGroup? = null
        private var pageUrl: String = ""
        /**
         * This is a getter, so a new logger is created on each access.
         */
        private val logger: Logger.Logger
            get() =    Logger.create(StringDecoderB.decode(byteArrayOf(), 202))

        //加载广告
        private fun loadAd(target: FrameLayout) {
            if(activity != null) {
                // Copied now because pageUrl may change before the result arrives, and the result
                // must carry the id that was shown.
                val id = pageUrl //锁定调用前广告ID
                val self = this
                container = target
                val adItem = AdCache.getInstance().getAdById(id)
                val type = adItem?.type ?: ""
                AdManager.getInstance().showInView(id, target, activity, object : Callback<AdResult<AdRequest>> {
                    override fun accept(result: AdResult<AdRequest>) {
                        logger.debug(StringDecoder.viewAdTag()+":$result")
                        val status = result.status
                        // A mapped status of 1 reports 0 to the page and 2 reports 1, the reverse
                        // of a; other values are ignored.
                        when (DrawAdStatusSwitchMap.viewAdStatusSwitchMap[status.ordinal]) {
                            1 -> self.draw.returnAdResult(type, 0, id)
                            2 -> self.draw.returnAdResult(type, 1, id)
                            else -> {}
                        }
                    }
                })
            }
        }

        /**
         * Places an ad container over the WebView from coordinates given by the page and loads the
         * in-view ad into it; all view work is posted to the main thread.
         */
        private fun showAdLayout(pageView: WebView?, left: Int, top: Int, right: Int, bottom: Int) {
            if(pageView != null) {
                // When top and left are both zero, the views added to the page are cleared and
                // nothing is loaded.
                if(top == 0 && left == 0) {
                    logger.info(StringDecoderB.decode(byteArrayOf(), 130))
                    MainThread.getInstance().post(Runnable { pageView.removeAllViews() })
                    return
                }
                val context: Context = pageView.context
                // 按网页给出的位置计算广告容器的宽度与偏移
                val creator = Runnable {
                    val adContainer = FrameLayout(context)
                    val display = DisplayMetrics()
                    // Page coordinates are scaled by the window metrics and then mapped onto the
                    // real screen metrics.
                    context.windowManager.defaultDisplay.getRealMetrics(display)
                    val statusBarHeight = StatusBarHelper.getStatusBarHeight(context)
                    val containerWidth = display.widthPixels
                    val containerHeight = display.heightPixels
                    val dm = context.resources.displayMetrics
                    val windowWidth = dm.widthPixels
                    val windowHeight = dm.heightPixels
                    // Example at density 1 with both metrics 1080x2000, no status bar, a page 1600
                    // high, top 440 and left 0: webHeight is 376, adTop 400, the scale 0.2,
                    // titleTop 320, adWidth 1260, adHeight about 2191 and height 2135. That
                    // exceeds 1080, so with becomes 1080, translationX is 0 and translationY is
                    // 330.
                    val webHeight = containerHeight - pageView.height - pageView.context.dip(24) - statusBarHeight
                    val containerTop = pageView.context.dip(24)
                    val adTop = top - pageView.context.dip(40)
                    val heightScale = adTop.toFloat() / windowHeight.toFloat()
                    val widthScale = left.toFloat() / windowWidth.toFloat()
                    val titleTop = heightScale * (containerHeight - webHeight - containerTop - statusBarHeight)
                    val titleLeft = widthScale * containerWidth
                    val itemTop = pageView.context.dip(10)
                    val titleW = pageView.context.dip(36)
                    val itemTopMul2 = itemTop * 2
                    val adWidth = containerHeight - (webHeight + titleTop + containerTop) - statusBarHeight - itemTopMul2
                    val adHeight = adWidth * 4 / 2.3
                    val height = (adHeight - titleW - itemTopMul2).toInt()
                    var with = height
                    val lp1 = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // A width wider than the screen is narrowed to the screen width less the
                    // scaled left offset on each side; a width of zero or less keeps MATCH_PARENT.
                    if(with > containerWidth) {
                        with = (containerWidth - titleLeft.toInt() * 2)
                    }
                    if(with > 0) {
                        lp1.width = with
                    }
                    adContainer.layoutParams = lp1
                    // Halving the unused width with integer division centres the container.
                    adContainer.translationX = ((containerWidth - with) / 2 * 1.0f)
                    adContainer.translationY = (titleTop + itemTop * 1.0f)
                    adContainer.setBackgroundDrawable(DrawableFactory.createRoundRect(Color.WHITE, 8f))
                    // Earlier children are dropped so the page holds one ad container at a time.
                    pageView.removeAllViews()
                    pageView.addView(adContainer)
                    loadAd(adContainer)
                }
                MainThread.getInstance().post(creator)
            }
        }

        //根据广告位id 展示广告
        override fun a(adId: String?) {
            logger.debug(StringDecoderA.decryptString(byteArrayOf(), 110) + adId + "]")
            // A null id becomes empty; the type sent with results stays empty unless the cached ad
            // list has an item for the id.
            val id = adId ?: ""
            var type = ""
            AdCache.getInstance().ad?.run {
                findItem(id, 0)?.run { type = this.type ?: "" }
            }
            AdManager.getInstance().let {
                activity.let { self ->
                    it.showInActivity(id, self, self, object : Callback<AdResult<AdRequest>> {
                        override fun accept(res: AdResult<AdRequest>) {
                            logger.debug(StringDecoder.activityAdTag() + StringDecoderB.decode(byteArrayOf(), 6) + res)
                            val status = res.status
                            when (DrawAdStatusSwitchMap.adStatusSwitchMap[status.ordinal]) {
                                1 -> draw.returnAdResult(type, 1, id)
                                2 -> draw.returnAdResult(type, 0, id)
                                else -> {}
                            }
                        }
                    })
                }
            }
        }

        override fun b(type: String?, params: Map<String, String>?) {
            logger.debug(StringDecoderA.decryptString(byteArrayOf(), 85) + type + StringDecoderB.decode(byteArrayOf(), 231) + params?.size + ')')
            // Events with no name are dropped, and null parameters are sent as an empty map.
            if (type == null || type.isEmpty()) return
            EventDispatcher.logEvent(type, params ?: mapOf())
        }

        /**
         * 获取广告展示区域 并展示
         * @param pageId 广告位
         * @param left 广告位置
         * @param top 广告位置
         * @param right 广告位置
         * @param bottom 广告位置
         */
        override fun c(pageId: String?, left: Int, top: Int, right: Int, bottom: Int) {
            logger.debug(StringDecoderA.decryptString(byteArrayOf(), 78) + pageId + StringDecoderB.decode(byteArrayOf(), 115) + left + StringDecoderA.decryptString(byteArrayOf(), 186) + top + StringDecoderB.decode(byteArrayOf(), 66) + right + StringDecoderA.decryptString(byteArrayOf(), 112) + bottom + ")")
            val id = if (pageId == null || pageId.isEmpty()) null else pageId
            // A null or empty id falls back to a default id, and the ad area is still laid out.
            pageUrl = id ?: StringDecoder.defaultPageId()
            activity?.run {
                // Only the first direct WebView child is used; if there is none, no ad area is
                // shown.
                val group: ViewGroup = findViewById<FrameLayout>(ViewIds.buttonId)
                var webView: WebView? = null
                val maxIndex = group.childCount - 1
                if (maxIndex >= 0) {
                    for (index in 0..maxIndex) {
                        val child = group.getChildAt(index)
                        if (child is WebView) {
                            webView = child
                            break
                        }
                        if (index == maxIndex) {
                            break
                        }
                    }
                }
                webView?.run {
                    showAdLayout(this, left, top, right, bottom)
                }
            }
        }

        override fun d() {
            logger.debug(StringDecoderB.decode(byteArrayOf(), 234))
            activity.finish()
        }

        override fun e(adId: String?): Boolean {
            logger.debug(StringDecoderB.decode(byteArrayOf(), 173) + adId + "]")
            //查询adId对应的广告
            AdCache.getInstance().ad?.run {
                // A null id is searched as an empty one, and a missing cached list gives false.
                if(findItem(adId ?: "", 0) != null) return true
            }
            return false
        }

        override fun f(pageId: String?) {
            //销毁广告页
            logger.debug(StringDecoderA.decryptString(byteArrayOf(), 226) + pageId + "]")
            //当前广告显示区域
            val wf = container
            //释放当前广告
            container = null
            // The field is emptied at once, but the old view is cleared later on the main thread,
            // so a container stored by a later loadAd is not touched.
            MainThread.getInstance().post {
                wf?.run {
                    ViewCleaner.clear(this)
                    //移除所有View
                    this.removeAllViews()
                }
            }
        }
    }

}
