/*
 * Builds an R from a context and two inputs; only t1 may be null.
 */
package com.vellafen.api.model

/**
 * View 工厂
 */
interface ViewFactory<C, T1, T2, R> {
    fun create(context: C, t1: T1?, t2: T2): R
}
