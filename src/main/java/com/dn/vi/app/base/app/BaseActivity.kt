package com.dn.vi.app.base.app

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The activity of the base's pages. While created it runs, in order, the hooks its pages fill:
 * initWindow, readIntentExtras, initParams, initView, initLayout, setupViews, onInit, showFragment, initData.
 */
abstract class BaseActivity : ViActivity(), AppHost, Navigator {

    override val context: Context
        get() = this

    override fun onInitView() {
        initWindow()
        readIntentExtras(intent?.extras)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        initParams(savedInstanceState)
        initView(savedInstanceState)
        initLayout(savedInstanceState)
        setupViews()
        onInit()
        showFragment()
        initData()
    }

    /** Styles the window; false when the page does not want it styled further. */
    protected open fun initWindow(): Boolean = true

    protected open fun readIntentExtras(extras: Bundle?) {}

    protected open fun initParams(savedInstanceState: Bundle?) {}

    protected open fun initLayout(savedInstanceState: Bundle?) {
        initLayout()
    }

    protected open fun initLayout() {}

    protected open fun initView(savedInstance: Bundle?) {
        initView()
    }

    protected open fun initView() {}

    protected open fun setupViews() {}

    protected open fun onInit() {}

    protected open fun showFragment() {}

    protected open fun initData() {}

    fun uiScope(): CoroutineScope = lifecycleScope

    /** Steps back: pops the fragment back stack, or finishes the page. */
    open fun navigateUp() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    open fun navigateBack() {
        navigateUp()
    }

    override fun back() {
        navigateBack()
    }

    fun exitPage() {
        finish()
    }
}

typealias BaseAppActivity = BaseActivity
