/*
 * Wraps one nullable value of type T that callers read and replace through getter and setter.
 */
package com.vellafen.api.holder

/**
 * 值域持有者
 */
abstract class ValueHolder<T> {

    @JvmField
    protected var value: T? = null

    fun getValue(): T? = value

    protected val value2: T? get() = value

    fun setValue(v: T?) {
        value = v
    }
}
