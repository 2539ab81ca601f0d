/*
 * Inflates a fragment's layout with data binding and connects it to a lazily created view model.
 * onCreateView reads binding right after the parent call, so createView must have filled it by
 * then, before the lifecycle owner is set and the observers are added. Observers use the view
 * lifecycle, and onDestroyView unbinds the binding and clears its owner.
 */
package com.vellafen.baselib.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> : com.vellafen.baselib.base.BaseFragment() {
    protected lateinit var binding: T

    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    protected val viewModel: VM
        get() = viewModelLazy.value

    protected open fun observeLiveData() {

        // A true finish signal closes the whole host activity, not just this fragment.
        viewModel.finishLiveData.observe(viewLifecycleOwner) {
            if (it) {
                activity?.finish()
            }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            if (it.success) {
                showLoading(it.message)
            } else {
                hideLoading()
            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        observeLiveData()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This check covers the case where createView never filled binding.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    protected abstract fun getLayoutId(): Int


    override fun getThemeId(): Int {
        return 0
    }

    protected abstract fun createViewModel(): VM

}
