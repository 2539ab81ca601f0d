package com.tz.gg.pipe

interface EventTracker {
    /**
     * Track events without parameters
     */
    fun track(eventName:String)

    /**
     * Track events with parameters
     */
    fun trackWithParams(eventName:String, params:Map<String,String>)

    companion object {
        /** Reports an event with its parameters to the app's trackers. */
        fun onEvent(eventName: String, params: Map<String, String>) =
            com.tz.gg.appproxy.EventDispatcher.trackWithParams(eventName, params)
    }
}
