package com.dn.vi.app.cm.delegate

import java.util.concurrent.Callable
import kotlin.reflect.KProperty

/**
 * A property delegate that works its value out once, on first read: [getValue]'s result, or
 * [fallback]'s when that is null. Setting the property replaces the value.
 */
open class CallableDelegate<T>(
    private val fallback: Callable<T>,
    private val getValue: Callable<out T?>,
) {
    @Volatile
    private var cached: T? = null

    @Volatile
    private var done = false

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!done) {
            synchronized(this) {
                if (!done) {
                    cached = getValue.call() ?: fallback.call()
                    done = true
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return cached as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            cached = value
            done = true
        }
    }
}
