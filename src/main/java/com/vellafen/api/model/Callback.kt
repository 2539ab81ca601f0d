/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package com.vellafen.api.model

/**
 * 单值回调
 */
fun interface Callback<T> {
    fun accept(t: T)
}
