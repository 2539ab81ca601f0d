/*
 * Runs as a Jetpack Startup initializer. create stores the context in CONTEXT and installs the
 * logging, image-loading and fragment-provider implementations into their shared holders. It then
 * calls AdSdk.initialize and returns true.
 */
package com.vellafen.api

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import com.vellafen.api.analytics.FragmentProxy
import com.vellafen.api.analytics.RouteFragmentProvider
import com.vellafen.api.image.GlideImageLoader
import com.vellafen.api.image.ImageLoaderImpl
import com.vellafen.api.log.AndroidLogger
import com.vellafen.api.log.LogRouter

class ApiInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        CONTEXT = context
        LogRouter.instance.setValue(AndroidLogger())
        ImageLoaderImpl.instance.setValue(GlideImageLoader())
        FragmentProxy.instance.setValue(RouteFragmentProvider())
        AdSdk.initialize()
        return true
    }

    /**
     * Returns an empty list, so no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }

    companion object {
        /**
         * Being lateinit, CONTEXT throws if it is read before create has run.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var CONTEXT: Context
    }
}
