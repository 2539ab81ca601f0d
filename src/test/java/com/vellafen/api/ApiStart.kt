package com.vellafen.api

import androidx.startup.InitializationProvider
import com.tz.dln.hft.AppHost
import org.robolectric.Robolectric

/**
 * The app's start as far as these parts join it: the manifest's App (attach, then onCreate up to its hidden-route
 * stop), and the manifest's startup provider, which runs ApiInitializer and AdInitializer.
 */
object ApiStart {
    fun start(): Throwable? {
        val stop = AppHost.start()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "net.xandroidqv.ogctssonar.ao.androidx-startup")
        return stop
    }
}
