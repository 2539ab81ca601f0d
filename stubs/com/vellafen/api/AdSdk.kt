// Stand-in for the ad SDK's entry point that ApiInitializer starts (not served): the network behind it is
// AdImplementation, plugged in by AdInitializer, so there is nothing more to start.
package com.vellafen.api

object AdSdk {
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
