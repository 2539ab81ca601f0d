package com.vellafen.api.holder

/**
 * 值域持有者
 */
abstract class ValueHolder<T> {

    @JvmField
    protected var value: T? = null

    fun getValue(): T? = value

    fun setValue(v: T?) {
        value = v
    }
}
