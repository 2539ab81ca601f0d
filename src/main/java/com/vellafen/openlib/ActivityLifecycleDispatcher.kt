/*
 * Fans every Activity lifecycle callback out to the listeners added through addListener, in the
 * order they were added. It receives events only once it is registered with an Application as its
 * ActivityLifecycleCallbacks. The single lazily created instance is the one to register and to add
 * listeners to.
 */
package com.vellafen.openlib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 把 Activity 生命周期分发给各个监听者
 */
class ActivityLifecycleDispatcher private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        val instance: ActivityLifecycleDispatcher by lazy { ActivityLifecycleDispatcher() }
    }

    /**
     * The copy-on-write list lets listeners be added while a dispatch runs. Each forEach walks a
     * snapshot, so a newly added listener first hears the next event.
     */
    private val listeners = CopyOnWriteArrayList<Application.ActivityLifecycleCallbacks>()

    fun addListener(listener: Application.ActivityLifecycleCallbacks) {
        // Adding an equal listener twice keeps one entry, so it is never called twice for one
        // event.
        listeners.addIfAbsent(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        listeners.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        listeners.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        listeners.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        listeners.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        listeners.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        listeners.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        listeners.forEach { it.onActivityDestroyed(activity) }
    }
}
