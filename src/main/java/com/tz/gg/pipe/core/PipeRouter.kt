/*
 * Stateless forwarder implementing PipeService: every call resolves the current delegate through
 * findDelegate and passes the call on. When no delegate is found, the queries return neutral
 * values and the two launch methods start the activity themselves.
 */
package com.tz.gg.pipe.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.strings.StringDecoderB
import com.tz.gg.pipe.RouteNavigator

/**
 * Routes pipe service calls to the navigated implementation, if there is one
 *
 */
object PipeRouter : PipeService {

    override fun start(context: Context) {
        findDelegate()?.start(context)
    }

    override fun stop() {
        findDelegate()?.stop()
    }

    /**
     * A missing delegate and a delegate reporting null both yield an empty string.
     */
    override val version: String
        get() = findDelegate()?.version ?: ""

    override val isRunning: Boolean
        get() = findDelegate()?.isRunning ?: false

    override val status: String
        get() = findDelegate()?.status ?: ""

    override val info: PipeInfo
        get() = findDelegate()?.info ?: PipeInfo.Factory.empty()

    /**
     * The fallback runs only without a delegate. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity, and this assignment replaces any flags the
     * intent already had.
     */
    override fun launch(context: Context, intent: Intent) {
        findDelegate()?.launch(context, intent) ?: context.also {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }.startActivity(intent)
    }

    override fun launchWith(context: Context, intent: Intent) {
        findDelegate()?.launchWith(context, intent) ?: context.also {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }.startActivity(intent)
    }

    override fun addObserver(observer: PipeObserver) {
        findDelegate()?.addObserver(observer)
    }

    override fun removeObserver(observer: PipeObserver) {
        findDelegate()?.removeObserver(observer)
    }

    override fun release() {
        findDelegate()?.release()
    }

    /**
     * Looked up again on each call, so nothing is cached; a non-null result that is not a
     * PipeService throws ClassCastException.
     */
    fun findDelegate(): PipeService? {
        return RouteNavigator
            .navigate(StringDecoderB.decrypt(byteArrayOf(), 108)) as PipeService?
    }
}
