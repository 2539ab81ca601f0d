/*
 * Backs a news WebView screen by holding its page state in LiveData fields and by setting up the
 * view it is handed. The screen is expected to call configureSettings and setupWebClients before
 * loadUrl, because the page callbacks only reach the LiveData once the clients are installed. From
 * then on, onPageStarted sets loading and pageReady to true, onPageFinished clears loading and
 * publishes the page title, a main-frame error clears pageReady, and the chrome client mirrors
 * load progress. The presenter also maps a text-size level to textZoom and requests an ad into a
 * container the caller supplies.
 */
package com.vellafen.apiimpl.news.ui.web

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.base.BaseViewModel
import com.vellafen.api.ad.manager.AdManager
import com.vellafen.api.ad.holder.ViewHolderFactory
import com.vellafen.api.ad.result.AdResult
import com.vellafen.api.core.extension.i
import com.vellafen.api.biz.ad.entity.ad.AdRequest
import com.vellafen.api.log.BaseLogger
import com.vellafen.apiimpl.news.view.VideoNewsViewHolder

class NewsWebPresenter : BaseViewModel() {

    companion object {
        init {
            // 类加载时执行一次解码
            StringDecoderB.decode(byteArrayOf(), 147)
        }
    }

    /**
     * Nullable because WebView.title can be null before a document has a title.
     */
    val title = MutableLiveData<String?>()

    val loading = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()

    /**
     * Turns true at each page start and false only on a main-frame error, so it keeps the last
     * page's outcome until the next load.
     */
    val pageReady = MutableLiveData<Boolean>() // 页面加载状态

    /**
     * 配置WebView客户端
     */
    fun setupWebClients(webView: WebView) {
        // Assigning here replaces any client the WebView already had, so page events only reach
        // this presenter's LiveData.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                BaseLogger.i(
                    StringDecoderA.decode(byteArrayOf(), 238),
                    StringDecoderA.decode(byteArrayOf(), 34)
                )
                loading.value = false
                // Reads the title once the page is finished, when the document title is available;
                // a null view leaves the previous title in place.
                view?.let { title.value = it.title }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                BaseLogger.i(
                    StringDecoderB.decode(byteArrayOf(), 212),
                    StringDecoderA.decode(byteArrayOf(), 192)
                )
                loading.value = true
                // Set optimistically at start, so an error reported later for the same load is
                // what flips it back.
                pageReady.value = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                BaseLogger.i(
                    StringDecoderB.decode(byteArrayOf(), 223),
                    StringDecoderA.decode(byteArrayOf(), 99)
                )
                // Failed sub-resources such as images or scripts leave pageReady untouched, so
                // only a failed document marks the page as not ready.
                if (request?.isForMainFrame == true) { // 主页面出错
                    pageReady.value = false
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?,
            ): Boolean {
                BaseLogger.i(
                    StringDecoderA.decode(byteArrayOf(), 113),
                    StringDecoderB.decode(byteArrayOf(), 12) + url
                )
                // Returning true after loading keeps every link inside this WebView; with a null
                // view or url the default handling decides instead.
                if (view != null && url != null) {
                    // 在当前WebView中加载URL
                    view.loadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }


        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Forwards the 0–100 progress value unchanged.
                progress.value = newProgress
            }
        }
    }

    /**
     * 配置WebView设置
     */
    fun configureSettings(webView: WebView) {
        webView.settings.apply {
            // 基本设置
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)

            // 缓存设置
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = true

            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = StringDecoderB.decode(byteArrayOf(), 109)

            // 启用DOM存储
            domStorageEnabled = true

            // 不阻止加载网络图片
            webView.settings.blockNetworkImage = false

            // mixedContentMode is only set on Lollipop and later; older versions keep their
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 兼容模式：允许图片等被动混合内容，阻止脚本等主动混合内容
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    /**
     * 加载URL
     */
    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    /**
     * 根据设置更新WebView文字大小
     */
    fun setTextZoomLevel(webView: WebView, level: Int) {
        // Example: level 1 gives 120, so text renders at 120% of normal size; any other value,
        // such as 3 or -1, falls back to 100.
        val textZoom = when (level) {
            0 -> 100 // 默认为标准大小
            1 -> 120 // 120%的放大比例
            2 -> 140 // 140%的放大比例
            else -> 100
        }
        webView.settings.textZoom = textZoom
    }


    fun loadAd(mActivity: FragmentActivity, adContainer: FrameLayout) {
        //加载广告
        val slotInfo = StringDecoderB.decode(byteArrayOf(), 242)
        // The activity acts as lifecycle owner, the container is wrapped by ViewHolderFactory,
        // VideoNewsViewHolder lays out the ad, and the result goes to onAdCallback.
        AdManager.instance.loadAdWithParams(
            adUnitId = slotInfo,
            host = ViewHolderFactory.create(adContainer),
            lifeOwner = mActivity,
            viewSpec = VideoNewsViewHolder(),
            requestCallback = ::onAdCallback
        )
    }


    private fun onAdCallback(adResult: AdResult<AdRequest>) {
    }

}
