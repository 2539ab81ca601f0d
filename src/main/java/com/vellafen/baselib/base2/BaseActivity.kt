/*
 * Sets up an activity's layout through data binding and creates its view model lazily. initLayout
 * sets the content view, ties the binding to the activity's lifecycle and watches the finish
 * signal to close the page.
 */
package com.vellafen.baselib.base2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<T : ViewDataBinding, VM : BaseViewModel> : com.vellafen.baselib.base.BaseActivity() {
    protected lateinit var binding: T

    /**
     * createViewModel runs only once, on the first read of viewModel.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    protected val viewModel: VM
        get() = viewModelLazy.value
    open fun observeFinish() {
        viewModel.finishLiveData.observe(this) {
            if (it) {
                finishPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun initLayout() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        observeFinish()

    }


    protected abstract fun createViewModel(): VM
}
