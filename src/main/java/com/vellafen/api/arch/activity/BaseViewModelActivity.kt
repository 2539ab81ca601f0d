/*
 * Inflates getLayoutId through data binding, ties the binding to this activity's lifecycle, and
 * creates the view model before any setup hook runs.
 */
package com.vellafen.api.arch.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** A page over a data-binding layout and a view model: initView, bindListeners, initData in that order. */
abstract class BaseViewModelActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout update while this activity is active.
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        initView(savedInstanceState)
        bindListeners()
        initData()
    }

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun bindListeners() {}
}
