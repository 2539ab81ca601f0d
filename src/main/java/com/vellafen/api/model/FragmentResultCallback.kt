package com.vellafen.api.model

/**
 * A three-value callback, also callable as a function.
 */
fun interface FragmentResultCallback<A, B, C> {
    fun onResult(data1: A?, data2: B?, data3: C)

    operator fun invoke(data1: A?, data2: B?, data3: C) = onResult(data1, data2, data3)
}
