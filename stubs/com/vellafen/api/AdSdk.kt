// Stand-in for the ad networks' SDK start (ApiInitializer calls it at the app's start): nothing to start here.
package com.vellafen.api

object AdSdk {
    fun initialize() {}
}
