/*
 * Search entry screen that fills its input from a string extra and shows the keyboard after a
 * delay. The search button and the IME search action both go through trySubmit. trySubmit parses
 * the text with KeywordParser. An empty result shows a toast and keeps the screen open. Otherwise
 * it starts SearchLauncher with both the raw text and the parsed keyword, then finishes. The close
 * button instead writes the raw text into HotWidgetProvider's shared state and calls
 * HotWidgetUpdater.update before finishing.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.vellafen.api.arch.CommonViewModel
import com.vellafen.api.arch.activity.BaseViewModelActivity
import com.vellafen.api.common.core.AppLogger
import com.vellafen.api.inject.ActivityInjector
import com.vellafen.api.utils.KeyboardUtils
import com.vellafen.api.utils.StatusBarUtils
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetUpdater
import com.vellafen.apiimpl.news.databinding.ActivityHotInputBinding
import com.vellafen.apiimpl.news.util.KeywordParser
import com.qq.e.base.IBase
import search.page.entry.SearchLauncher
import strings.codec.runtime.core.decode.PrimaryDecoder
import strings.codec.runtime.core.decode.SecondaryDecoder

/**
 * @ClassName HotInputActivity
 * @Description 搜索入口
 **/
class HotInputActivity : BaseViewModelActivity<ActivityHotInputBinding, CommonViewModel>(),
    IBase {
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which is the main
     * thread for an Activity.
     */
    private val mainHandler = Handler()

    override fun initView(savedInstanceState: Bundle?) {

        ActivityInjector.getInstance().inject(this)

        // Showing the keyboard is posted 500 ms later rather than done at once.
        mainHandler.postDelayed({
            KeyboardUtils.showKeyboard(binding.inputEdit)
        }, 500)

        //<editor-fold desc="去掉ActionBar">
        actionBar?.hide()
        supportActionBar?.hide()
        //</editor-fold>


        // 沉浸式
        StatusBarUtils.setImmersive(window)

        // Stays empty when there is no intent or the extra is missing.
        var keyword = ""
        intent?.getStringExtra(SecondaryDecoder.decode(byteArrayOf(), 108))
            ?.let {
                keyword = it
            }

        AppLogger.log(
            PrimaryDecoder.decode(byteArrayOf(), 168),
            PrimaryDecoder.decode(byteArrayOf(), 230) + keyword
        )

        binding.inputEdit.setText(keyword)
        // Puts the cursor at the end of the prefilled text, or at 0 when the text is null.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    override fun initData() {
    }


    override fun getLayoutId(): Int = R.layout.activity_hot_input


    override fun createViewModel(): CommonViewModel {
        return ViewModelProvider(this).get(CommonViewModel::class.java)
    }

    override fun bindListeners() {
        binding.closeView.setOnClickListener {
            updateWidgetKeyword()
            finish()
        }
        // For IME_ACTION_SEARCH, returns true even when submission fails, so the action is
        // consumed and the screen stays open; other actions return false for default handling.
        binding.inputEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (trySubmit()) {
                    finish()
                }
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
        binding.searchView.setOnClickListener {
            if (trySubmit()) {
                finish()
            }
        }
    }

    /**
     * Returns true only once a search has been launched; callers finish the activity only in that
     * case.
     */
    private fun trySubmit(): Boolean {
        val text = binding.inputEdit.text.toString()
        val keyword = KeywordParser.parse(text)
        if (keyword.isNullOrEmpty()) {
            Toast.makeText(
                this,
                PrimaryDecoder.decode(byteArrayOf(), 108),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        // The unparsed text and the parsed keyword are both passed on.
        SearchLauncher.launch(
            this,
            text,
            keyword,
            2
        )
        return true
    }

    /**
     * Stores the raw input, not the parsed keyword, and runs only on close, never after a search.
     */
    private fun updateWidgetKeyword() {
        HotWidgetProvider.setKeyword(binding.inputEdit.text.toString())
        HotWidgetUpdater.update()
    }

    companion object {
        /**
         * Runs once, when the class loads; the result is not kept.
         */
        init {
            SecondaryDecoder.decode(byteArrayOf(), 228)
        }
    }
}
