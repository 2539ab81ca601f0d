package com.mc.cpyr.lib_common.base

/**
 * The games' page fragment: the framework's binding fragment plus the games' hooks, run once the view is made:
 * createViewModel, bindViewModel, setupViews.
 */
abstract class BaseFragment<VB : Any> : com.dn.vi.app.base.app.BaseFragment<VB>() {

    open fun createViewModel(): BaseViewModel? = null

    protected open fun bindViewModel() {}

    protected open fun setupViews() {}

    override fun onBindView() {
        createViewModel()
        bindViewModel()
        setupViews()
    }
}
