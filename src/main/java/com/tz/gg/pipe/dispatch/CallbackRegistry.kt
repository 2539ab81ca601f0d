/*
 * Stores callbacks keyed by hash code and runs a consumer over them. Iteration and registration
 * lock the same map, so a registration on another thread waits until a pass over the callbacks
 * finishes.
 */
package com.tz.gg.pipe.dispatch

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

class CallbackRegistry<CB : Any> {
    private val callbacks = ArrayMap<Int, CB?>()

    /**
     * Null entries are skipped. An exception from one callback is printed and the loop goes on to
     * the next.
     */
    fun forEachCallback(consumer: Consumer<CB>) {
        synchronized(this.callbacks) {
            var i = 0
            val size = this.callbacks.size
            while (i < size) {
                val cb = this.callbacks.valueAt(i)
                try {
                    if (cb != null) consumer.accept(cb)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                i++
            }
        }
    }

    fun register(callback: CB?) {
        synchronized(this.callbacks) {
            // The first entry wins for each hash code. A null callback goes under key 0, and a
            // later callback with an equal hashCode is ignored instead of replacing the stored
            // one.
            val hashCode = callback?.hashCode() ?: 0
            if (!this@CallbackRegistry.callbacks.containsKey(hashCode)) {
                this@CallbackRegistry.callbacks[hashCode] = callback
            }
        }
    }
}
