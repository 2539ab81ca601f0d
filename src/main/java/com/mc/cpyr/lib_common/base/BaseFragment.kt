package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * The modules' page fragment: the framework's binding fragment (its binding from getViewBinding where the page
 * fills that) plus the modules' hooks, run once the view is made: createViewModel, bindViewModel, setupViews
 * (also with the view's saved state).
 */
abstract class BaseFragment<VB : Any> : com.dn.vi.app.base.app.BaseFragment<VB>() {

    val fragmentScope: CoroutineScope get() = lifecycleScope

    open fun getViewModel(): BaseViewModel? = null

    open fun createViewModel(): BaseViewModel? = null

    open fun provideViewModel(): BaseViewModel? = null

    private var viewState: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewState = savedInstanceState
        super.onViewCreated(view, savedInstanceState)
    }

    open fun showError(error: String) {}

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB = super.onCreateBinding(inflater, container)

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = getViewBinding(inflater, container)

    open fun onItemSelected(item: String) {}

    protected open fun bindViewModel() {}

    protected open fun setupViews() {}

    protected open fun setupViews(savedInstanceState: Bundle?) {}

    override fun onBindView() {
        createViewModel()
        bindViewModel()
        setupViews()
        setupViews(viewState)
    }
}
