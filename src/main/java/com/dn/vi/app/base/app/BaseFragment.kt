package com.dn.vi.app.base.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import androidx.viewbinding.ViewBinding

/**
 * A page fragment over a binding [B]: the view is the root of the binding its page makes
 * (createBinding / inflateBinding / onCreateBinding: a page fills one), kept until the view is destroyed;
 * a data binding lives for the view's lifecycle.
 * Hooks, in order: initArgs (created); initView, initViews, onBindView, onViewCreated, loadAnimation
 * (view made); initData, loadData, onBack (data); onFirstVisible once and onPageShown each time it is seen.
 */
abstract class BaseFragment<B : Any> : ViFragment() {
    private var viewBinding: B? = null
    private var firstVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val b = createBinding(inflater, container)
        viewBinding = b
        if (b is ViewDataBinding) b.lifecycleOwner = viewLifecycleOwner
        return rootOf(b)
    }

    private var lastSavedState: Bundle? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lastSavedState = savedInstanceState
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private val destroyed = io.reactivex.rxjava3.subjects.BehaviorSubject.create<Any>()

    override fun onDestroy() {
        super.onDestroy()
        destroyed.onNext(Unit)
    }

    /** Ends a stream when the page is destroyed. */
    fun <T : Any> bindLifecycle(): io.reactivex.rxjava3.core.ObservableTransformer<T, T> =
        io.reactivex.rxjava3.core.ObservableTransformer { it.takeUntil(destroyed) }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): B =
        throw IllegalStateException("${javaClass.name} makes no binding")

    @get:JvmName("bindingValue")
    var binding: B
        get() = requireBinding()
        set(value) { viewBinding = value }

    fun requireBinding(): B = viewBinding ?: throw IllegalStateException("${javaClass.name}: no binding, the view is not created")

    fun binding(): B = requireBinding()

    fun getBinding(): B = requireBinding()

    fun hasBinding(): Boolean = viewBinding != null

    /** The page's coroutine scope, cancelled when it is destroyed. */
    fun scope(): CoroutineScope = lifecycleScope

    fun lifecycleProvider(): androidx.lifecycle.LifecycleOwner = viewLifecycleOwner

    fun uiScope(): CoroutineScope = scope()

    fun fragmentScope(): CoroutineScope = scope()

    override fun onInitView() {
        initView()
        initViews()
        onBindView()
        onViewCreated()
        loadAnimation()
    }

    override fun onInitData() {
        initData()
        loadData()
        onBack(lastSavedState)
    }

    override fun onVisible() {
        if (firstVisible) {
            firstVisible = false
            onFirstVisible()
        }
        onPageShown()
    }

    protected open fun initArgs() {}

    protected open fun initView() {}

    protected open fun initViews() {}

    protected open fun onBindView() {}

    protected open fun onViewCreated() {}

    protected open fun loadAnimation() {}

    protected open fun initData() {}

    protected open fun loadData() {}

    /** The page is (back) in place with its saved state: pages hook their back handling here. */
    protected open fun onBack(savedInstanceState: Bundle?) {}

    protected open fun onFirstVisible() {}

    protected open fun onPageShown() {}

    companion object {
        @JvmStatic
        fun hostOf(context: Context): AppHost = ContextHosts.of(context)

        private fun rootOf(binding: Any): View = when (binding) {
            is ViewBinding -> binding.root
            is ViewDataBinding -> binding.root
            is View -> binding
            else -> throw IllegalArgumentException("not a binding: ${binding.javaClass.name}")
        }
    }
}
