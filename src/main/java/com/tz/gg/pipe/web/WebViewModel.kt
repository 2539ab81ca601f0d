/*
 * Holds the state of one web screen and configures its WebView: settings, a URL-checking client, a
 * download listener, and a chrome client that reports progress and opens the file picker.
 * Progress, page-load result and URL are published as Resource values in LiveData. Loading starts
 * as Success(true), and progress and URL start as Failure. File uploads span two calls:
 * onShowFileChooser stores the WebView's callback and launches a chooser with request code 36865,
 * and the host passes its activity result to onFileChooserResult, which delivers the pick and
 * clears the callback.
 */
package com.tz.gg.pipe.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.base.app.kt.findActivity
import com.dn.vi.app.base.data.Resource
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.pipe.DeepLinkRouter
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import app.strings.StringDecoderA
import app.strings.StringDecoderB

class WebViewModel : ViewModel() {
    val loadingState: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource.Success(true))
    val progressState: MutableLiveData<Resource<Int>> = MutableLiveData(Resource.Failure(StringDecoderA.decryptString(byteArrayOf(), 114)))
    val urlState: MutableLiveData<Resource<String>> = MutableLiveData(Resource.Failure(StringDecoderB.decryptString(byteArrayOf(), 61)))

    /**
     * Pending upload callback. It is answered and cleared on RESULT_OK with the matching request
     * code, or on result code 0.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private val requestCode = 36865
    /**
     * Lowercased schemes that SchemeWebClient lets the WebView load itself.
     */
    val allowedSchemes: List<String> = listOf("http", "https")

    /**
     * Does nothing for a null or empty script. Otherwise it prepends a decoded prefix unless the
     * script already starts with it, so the prefix is never doubled.
     */
    private fun evaluateScript(script: String?, webView: WebView) {
        if (script.isNullOrEmpty()) return
        val js = if (script.startsWith(StringDecoderB.decryptString(byteArrayOf(), 83)))
            script else StringDecoderB.decryptString(byteArrayOf(), 98) + script

        webView.evaluateJavascript(js) {
            Logger.debug(StringDecoderA.decryptString(byteArrayOf(), 83) + urlState)
        }
    }

    fun setupWebView(
        webView: WebView,
        script: String?,
        listener: WebPageListener?,
        filtered: Boolean
    ) {
        // JavaScript and DOM storage are enabled, and LOAD_NO_CACHE makes each load skip the
        // cache.
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Mixed-content mode exists only from Lollipop, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // When filtered is true, the router-checked client is used. Otherwise only the scheme
        // allowlist applies.
        webView.webViewClient = if (filtered) {
            FilteredWebClient(listener)
        } else {
            SchemeWebClient(listener)
        }

        webView.setDownloadListener(WebDownloadListener())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The script runs each time progress reports 100, not once per WebView. Lower
                // values post Loading with the percent.
                if (newProgress == 100) {
                    progressState.postValue(Resource.Success(100))
                    evaluateScript(script, webView)
                } else {
                    progressState.postValue(Resource.Loading(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Saving the callback and returning true tells the WebView that the app will
                // answer it later through onFileChooserResult.
                fileCallback = filePathCallback
                val activity = view!!.context!!.findActivity()!!
                openFileChooser(activity)
                return true
            }
        }
    }

    /**
     * RESULT_OK with request code 36865 passes the picked Uri as a one-element array, or null when
     * the Intent carries no data. Result code 0 sends null whatever the request code is. Any other
     * combination leaves fileCallback as it is. Example: RESULT_OK, 36865 and an Intent holding
     * one file Uri give arrayOf(thatUri).
     */
    fun onFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == this.requestCode) {
                fileCallback?.onReceiveValue(
                    data.takeIf { resultCode == Activity.RESULT_OK }?.data?.let { arrayOf(it) }
                )
                fileCallback = null
            }
            0 -> {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    fun openFileChooser(activity: Activity): Boolean {
        // Action, category and MIME type come from decoded strings. The request code is the one
        // onFileChooserResult checks.
        val i = Intent(StringDecoderA.decryptString(byteArrayOf(), 253))
        i.addCategory(StringDecoderA.decryptString(byteArrayOf(), 167))
        i.type = StringDecoderA.decryptString(byteArrayOf(), 224)
        return try {
            activity.startActivityForResult(
                Intent.createChooser(i, StringDecoderB.decryptString(byteArrayOf(), 25)),
                requestCode
            )
            true
        } catch (t: Exception) {
            Toast.makeText(AppContextHolder.context, StringDecoderA.decryptString(byteArrayOf(), 180), Toast.LENGTH_SHORT).show()
            false
        }
    }

    fun reload(webView: WebView) {
        // The client's errorState is cleared only on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? WebPageClient)?.errorState = false
        }
        // Nothing is loaded when urlState's current Resource carries no data.
        urlState.value?.data?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * postValue applies later on the main thread, so a reload called right after may still read
     * the previous URL.
     */
    fun setUrl(url: String) {
        urlState.postValue(Resource.Success(url))
    }

    /**
     * Returns whether the WebView consumed the back step. It returns false for a null view or an
     * empty history.
     */
    fun goBack(webView: WebView?): Boolean {
        return if (webView?.canGoBack() == true) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    private inner class SchemeWebClient(listener: WebPageListener?) : WebPageClient(listener) {
        /**
         * Returns true, which blocks the load, when view or url is null or when the scheme is not
         * allowed. A URL with no scheme gives false and loads. Example: "tel:123" yields "tel",
         * which is not in the list, so true. An upper-case "HTTPS" scheme lowercases to "https"
         * and gives false.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            return Uri.parse(url).scheme
                ?.lowercase(Locale.getDefault())
                ?.let { it !in allowedSchemes } ?: false
        }

        /**
         * After the base class runs, it posts a Failure with a decoded message and flag true on
         * error, and Success(true) otherwise.
         */
        override fun onPageLoaded(view: WebView, url: String, hasError: Boolean) {
            super.onPageLoaded(view, url, hasError)

            if (hasError) {
                loadingState.postValue(Resource.Failure(StringDecoderB.decryptString(byteArrayOf(), 251), true))
            } else {
                loadingState.postValue(Resource.Success(true))
            }
        }
    }

    /**
     * Lets a URL load only when the router recognises it and the handler accepts its URI.
     */
    private inner class FilteredWebClient(listener: WebPageListener?) : WebPageClient(listener) {
        /**
         * Set by the router's callback to whether urlFilter judges the URI to be HTTP.
         */
        private inner class UriHandler : Consumer<Uri> {
            private var handled = false

            override fun accept(uri: Uri) {
                handled = urlFilter.isHttpUri(uri)
            }

            fun isHandled(): Boolean {
                return handled
            }

            fun reset() {
                handled = false
            }
        }

        private val uriHandler = UriHandler()
        /**
         * The router is given uriHandler as its consumer.
         */
        private val urlFilter = DeepLinkRouter(uriHandler)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // Reset first so that isHandled reflects only this url, not an earlier one.
            uriHandler.reset()
            val code = urlFilter.route(url)
            // The base client decides only when route returns a nonzero code and the handler
            // marked the URI. Code 0 or an unmarked URI returns true and blocks the load.
            return if (code == 0 || !uriHandler.isHandled()) true else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
