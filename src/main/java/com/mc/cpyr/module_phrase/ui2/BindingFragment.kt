package com.mc.cpyr.module_phrase.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.base.app.BaseFragment

/**
 * Base class for fragments that own a single ViewDataBinding inflated from a static layout.
 *
 * The layout id is supplied by the subclass through the [layoutId] hook, so each concrete
 * screen picks its own UI resource. Data loading is triggered through [loadData] automatically,
 * once per created view, as soon as the view exists *and* the fragment is visible
 * (resumed and not hidden).
 *
 * @param T the concrete [ViewDataBinding] type of the bound layout.
 */
abstract class BindingFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /** True until the data has been requested for the current view. */
    private var loadPending = true

    /** True between [onCreateView] and [onDestroyView], i.e. while the view exists. */
    private var viewCreated = false

    /** True between [onResume] and [onPause], i.e. while the fragment is on screen. */
    private var resumed = false

    /** Layout id of the static UI this fragment inflates; provided by each concrete screen. */
    @get:LayoutRes
    abstract val layoutId: Int

    /** Triggered once the view exists and the fragment is shown; performs the data loading. */
    abstract override fun loadData()

    /** Calls [loadData] if the view is created, the fragment is shown and the load is still pending. */
    protected fun loadDataIfReady() {
        if (loadPending && viewCreated && resumed && !isHidden) {
            loadPending = false
            loadData()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        // Binding is created from the static layout in onCreateView.
        return binding!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loadPending = true
        // Inflate the binding from the subclass-provided layout resource.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewCreated = true
        loadDataIfReady()
        return binding!!.root
    }

    // the base's data hook would load before the page is shown: the load waits for loadDataIfReady
    override fun onInitData() = loadDataIfReady()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    // Showing the fragment again may start the pending load.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadDataIfReady()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadDataIfReady()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }
}
