/*
 * Fragment base that inflates its layoutId with data binding and ties the binding to the view
 * lifecycle. It unbinds on view destruction, after LoadingFragment has dismissed its dialog. It
 * also holds a view model that subclasses create on demand.
 */
package com.vellafen.api.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.strings.StringDecoderA
import com.vellafen.api.base.BaseViewModel
import com.vellafen.api.base.LoadingFragment

/**
 * Fragment基类
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : LoadingFragment() {

    companion object {
        init {
            StringDecoderA.decode(byteArrayOf(), 78)
        }
    }

    protected lateinit var binding: T

    /**
     * The view model is built by createViewModel on first access and then kept by this fragment
     * instance, so the same one survives view recreation.
     */
    protected val viewModel: VM by lazy { createViewModel() }

    protected abstract val layoutId: Int

    protected abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves adding the returned root to container to the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using viewLifecycleOwner lets observers in the layout stop when the view is destroyed,
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is lateinit, so this check avoids UninitializedPropertyAccessException when
        // onCreateView never assigned it.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
