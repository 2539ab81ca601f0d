/*
 * A fun interface; both values may arrive null.
 */
package com.vellafen.api.model

/**
 * 两个参数的回调，也可按函数调用
 */
fun interface FragmentBoolCallback<A, B> {
    fun onResult(data1: A?, data2: B?)

    operator fun invoke(data1: A?, data2: B?) = onResult(data1, data2)
}
