/*
 * Turns a possibly null input into a result of another type.
 */
package com.vellafen.api.model

/**
 * 过滤器
 */
interface Filter<T, R> {
    fun apply(t: T?): R
}
