/*
 * Callable that always returns the Long given at construction, unchanged.
 */
package com.tz.gg.appproxy.config.bean

import java.util.concurrent.Callable

class LongCallable(private val value:Long):Callable<Long> {
    override fun call(): Long {
        return value
    }

}
