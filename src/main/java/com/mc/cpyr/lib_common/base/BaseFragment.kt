package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The modules' binding fragment: inflates its binding (inflateBinding or getViewBinding, whichever the page fills),
 * then runs initData and setupViews once the view is made.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    private var _binding: B? = null
    val binding: B get() = _binding!!

    val fragmentScope: CoroutineScope get() = lifecycleScope

    abstract fun getViewModel(): BaseViewModel?

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = getViewBinding(inflater, container)

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun onItemSelected(item: String) {}

    open fun initData() {}

    open fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupViews()
    }
}
