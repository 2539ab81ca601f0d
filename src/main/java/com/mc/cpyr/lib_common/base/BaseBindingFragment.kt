package com.mc.cpyr.lib_common.base

/** A page over a binding [VB] with its view model: the framework's binding fragment (getBinding, initView, initData). */
abstract class BaseBindingFragment<VB : Any> : com.dn.vi.app.base.app.BaseFragment<VB>() {

    abstract fun getViewModel(): BaseViewModel
}
