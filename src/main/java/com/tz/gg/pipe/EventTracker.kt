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
}
