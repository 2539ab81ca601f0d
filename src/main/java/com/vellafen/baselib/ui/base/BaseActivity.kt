package com.vellafen.baselib.ui.base

/** The binding + view-model page base under the name its callers import. */
typealias BaseActivity<T, VM> = com.vellafen.baselib.base2.BaseActivity<T, VM>
