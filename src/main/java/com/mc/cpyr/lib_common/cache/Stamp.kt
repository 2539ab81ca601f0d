/*
 * Holds a millisecond timestamp, set at construction, that only refresh() can reset to now.
 */
package com.mc.cpyr.lib_common.cache

open class Stamp(ts : Long = System.currentTimeMillis()) {

    var timestamp : Long = ts
        private set

    open fun refresh() {
        this.timestamp = System.currentTimeMillis()
    }

}
