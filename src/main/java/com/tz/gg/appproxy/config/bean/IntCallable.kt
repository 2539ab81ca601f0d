/*
 * Callable that always returns the Int given at construction, unchanged.
 */
package com.tz.gg.appproxy.config.bean

import java.util.concurrent.Callable

class IntCallable (private val value:Int):Callable<Int> {
    override fun call(): Int {
        return value
    }
}
