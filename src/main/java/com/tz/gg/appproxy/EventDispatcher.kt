/*
 * Fans each event out to every registered EventTracker, with or without a parameter map. logEvent,
 * trackEvent, dispatch, dispatchWithParams, dispatchAction, onEvent, onEventWithParams, process
 * and report are aliases that forward to track or trackWithParams, so a change there covers them
 * all. With no listeners, events are dropped; a listener that throws stops delivery to the
 * listeners after it.
 */
package com.tz.gg.appproxy

import com.tz.gg.pipe.EventTracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 统计事件分发：把事件转发给登记的 [EventTracker]。
 */
object EventDispatcher {

    /**
     * Copy-on-write, so track can iterate while listeners are being added from another thread.
     */
    private val listeners = CopyOnWriteArrayList<EventTracker>()

    @JvmStatic
    fun getInstance(): EventDispatcher = this

    /** The form Kotlin callers that were written against the Java shape use. */
    val INSTANCE: EventDispatcher
        get() = this

    fun addListener(listener: EventTracker) {
        // A listener already in the list is not added a second time.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun track(event: String) {
        listeners.forEach { it.track(event) }
    }

    @JvmStatic
    fun trackWithParams(event: String, params: Map<String, String>) {
        listeners.forEach { it.trackWithParams(event, params) }
    }

    @JvmStatic
    fun logEvent(event: String) = track(event)

    @JvmStatic
    fun logEvent(event: String, params: Map<String, String>) = trackWithParams(event, params)

    @JvmStatic
    fun trackEvent(event: String) = track(event)

    @JvmStatic
    fun dispatch(event: String) = track(event)

    @JvmStatic
    fun dispatchWithParams(event: String, params: Map<String, String>) = trackWithParams(event, params)

    @JvmStatic
    fun dispatchAction(event: String) = track(event)

    @JvmStatic
    fun onEvent(event: String) = track(event)

    @JvmStatic
    fun onEventWithParams(event: String, params: Map<String, String>) = trackWithParams(event, params)

    @JvmStatic
    fun process(event: String) = track(event)

    @JvmStatic
    fun report(event: String, params: Map<String, String>) = trackWithParams(event, params)
}
