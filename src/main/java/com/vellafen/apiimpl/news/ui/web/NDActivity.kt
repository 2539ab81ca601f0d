/*
 * Shows a news page in a WebView with a title bar, progress bar, error view and ad container, and
 * reports back through a callback when the page closes. startActivity stores the caller's callback
 * in a companion field and passes title and url as intent extras; each new instance copies that
 * callback when it is constructed. onCreate reads the extras, has NewsWebPresenter configure and
 * load the WebView, then binds its LiveData to the views. onDestroy tears down the WebView and,
 * unless the activity is being recreated, calls the callback with true.
 */
package com.vellafen.apiimpl.news.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.fontscale.FontScaleManager
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.analytics.FontScaleConfig
import com.vellafen.api.analytics.FontScaleLogger
import com.vellafen.api.common.logging.debug
import com.vellafen.api.common.logging.warn
import com.vellafen.api.model.Callback
import com.vellafen.api.storage.StatusBarHelper
import com.vellafen.apiimpl.news.databinding.NdActivityBinding
import app.strings.b

/** 新闻详情网页页面，关闭时通过 finishCallback 回调 */
class NDActivity : AppCompatActivity() {

    private lateinit var binding: NdActivityBinding
    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so the same
     * presenter is returned after a configuration change.
     */
    private val viewModel: NewsWebPresenter by lazy {
        ViewModelProvider(this).get(NewsWebPresenter::class.java)
    }
    /**
     * Both fields are filled from the intent in initData; a missing extra becomes an empty string.
     */
    private var title: String = ""
    private var url: String = ""
    // the callback of the start that opened this page
    private val pageFinishCallback = finishCallback

    companion object {
        /**
         * Holds only one callback; each startActivity call overwrites it.
         */
        private var finishCallback: Callback<Boolean>? = null

        init {
            e.b.a.a.a.a.a(byteArrayOf(), 35)
            b.a(byteArrayOf(), 72)
            e.b.a.a.a.a.a(byteArrayOf(), 168)
        }

        fun startActivity(
            context: Context,
            title: String,
            url: String,
            finishCallback: Callback<Boolean>
        ) {
            val intent = Intent(context, NDActivity::class.java)
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(e.b.a.a.a.a.a(byteArrayOf(), 174), title)
            intent.putExtra(b.a(byteArrayOf(), 96), url)
            // Set before startActivity so that the field initializer of the new instance reads
            // this callback.
            this.finishCallback = finishCallback
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 ViewBinding
        binding = NdActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // 沉浸式窗口
        StatusBarHelper.setupImmersiveWindow(this.window)
        //状态栏黑色字体，布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assignment replaces the whole flag set on the decor view instead of adding to the
            // existing flags.
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // 允许在锁屏上显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        // This flag is added on every API level, in addition to setShowWhenLocked on newer ones.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        initData()
        setupClickListeners()
        observeViewModel()

    }

    private fun initData() {

        title = intent?.getStringExtra(b.a(byteArrayOf(), 138)) ?: ""
        url = intent?.getStringExtra(e.b.a.a.a.a.a(byteArrayOf(), 0)) ?: ""

        FontScaleLogger.debug(
            e.b.a.a.a.a.a(byteArrayOf(), 251),
            e.b.a.a.a.a.a(byteArrayOf(), 15) + title +
                e.b.a.a.a.a.a(byteArrayOf(), 192) + url
        )

        // With no url the page closes before any WebView setup, so onDestroy still fires the
        // callback.
        if (url.isEmpty()) {
            FontScaleLogger.warn(b.a(byteArrayOf(), 212), e.b.a.a.a.a.a(byteArrayOf(), 156))
            finish()
            return
        }
        // Shows the intent title at once; showTitle can replace it later with a title from the
        // presenter.
        binding.titleView.text = title

        // 初始化 WebView
        viewModel.configureSettings(binding.webView)
        viewModel.setupWebClients(binding.webView)

        // The WebView is configured and given its clients before the first load.
        viewModel.loadUrl(binding.webView, url)

        viewModel.loadAd(this, binding.adContainer)

    }

    private fun observeViewModel() {

        // 观察缩放等级
        FontScaleManager.getInstance().fontScaleLiveData.observe(this) { onFontScaleChanged() }
        // 观察标题
        viewModel.title.observe(this) { showTitle(it) }
        // 观察加载状态
        viewModel.loading.observe(this) { updateLoading(it) }
        // 观察进度
        viewModel.progress.observe(this) { updateProgress(it) }
        // 观察错误状态
        viewModel.pageReady.observe(this) { updateErrorView(it) }
    }

    private fun onFontScaleChanged() {
        // Reads the current level from the manager rather than the emitted value, then applies it
        // as the WebView text zoom.
        val level = FontScaleManager.getInstance().fontLevel
        viewModel.setTextZoomLevel(binding.webView, level)
    }

    private fun showTitle(
        title: String?
    ) {
        // 更新 UI
        title?.let {
            binding.titleView.text = it
        }
    }

    private fun updateLoading(
        isLoading: Boolean
    ) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun updateProgress(
        progress: Int
    ) {
        // 更新进度
        binding.progressBar.progress = progress
    }

    private fun updateErrorView(
        isReady: Boolean
    ) {
        // pageReady false shows the error view; tapping it retries the load through
        // onRetryClicked.
        if (isReady) {
            binding.errorLayout.errorView.visibility = View.GONE
        } else {
            binding.errorLayout.errorView.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {

        // 错误视图点击事件（重新加载）
        binding.errorLayout.errorView.visibility = View.GONE
        binding.backButton.setOnClickListener { onBackClicked() }
        binding.closeButton.setOnClickListener { onCloseClicked() }
        binding.errorLayout.errorView.setOnClickListener { onRetryClicked() }
    }

    private fun onBackClicked() {
        goBackOrFinish()
    }

    private fun onCloseClicked() {
        finish()
    }

    private fun onRetryClicked() {
        // Reloads the url read from the intent, not the page the WebView last showed.
        viewModel.loadUrl(binding.webView, url)
    }

    private fun goBackOrFinish() {
        // Steps back through the WebView history first and closes the page only when there is
        // nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // 处理系统返回键
        goBackOrFinish()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the activity pause and resume to the WebView so its pages pause and resume with
        // the screen.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放 ViewBinding
        if (::binding.isInitialized) {
            binding.unbind()
            (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
            binding.webView.destroy()
            binding.lifecycleOwner = null
        }
        // Skipped during a configuration change, so the shared callback survives for the recreated
        // instance.
        if (!isChangingConfigurations) {
            pageFinishCallback?.accept(true)
            // Clears the shared field only if no later startActivity replaced it.
            if (finishCallback === pageFinishCallback) finishCallback = null
        }
    }
}
