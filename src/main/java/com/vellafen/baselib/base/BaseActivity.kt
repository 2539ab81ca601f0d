/*
 * Runs ViActivity's init hooks in a fixed order: onInitView sets the content view from getLayoutId
 * and then calls initViews, and onInitData runs the parent step before initData.
 */
package com.vellafen.baselib.base

import android.os.Bundle
import com.dn.vi.app.base.app.ViActivity
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseActivity : ViActivity(){

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onInitView() {
        initLayout()
        initViews()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        initData(savedInstanceState)
    }


    protected abstract fun getLayoutId(): Int

    /**
     * Overriding this without calling super means getLayoutId is never used.
     */
    protected open fun initLayout() {
        setContentView(getLayoutId())
    }

    protected abstract fun initViews()

    protected abstract fun initData(savedInstanceState: Bundle?)


}
