/*
 * A fragment base that builds a data binding through the subclass's inflateBinding in onCreateView
 * and returns its root as the fragment's view. It then calls setupViews once the view exists, and
 * drops the binding in onDestroyView. Subclasses also supply a BaseViewModel through getViewModel.
 */
package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.databinding.ViewDataBinding

/** A binding fragment whose pages read the binding through getBinding() and clear their view cache. */
abstract class BaseBVMFragment<B : ViewDataBinding> : Fragment() {

    private var binding: B? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, because the binding
     * is null outside that span.
     */
    fun getBinding(): B = binding!!

    abstract fun getViewModel(): BaseViewModel

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setupViews() {}

    open fun clearViewCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
