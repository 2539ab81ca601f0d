/*
 * Forwards analytics events to EventDispatcher. Each method decodes a fixed event name and
 * dispatches it. trackEventWithValue also attaches the caller's value under one decoded key. No
 * state is kept between calls.
 */
package com.tz.gg.appproxy.analytics

import android.content.Context
import androidx.collection.ArrayMap
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.EventDispatcher

/**
 * 打点转发层，将统计事件转发给 EventDispatcher。
 */
object AnalyticsTracker {

    /**
     * Reads the context from AppContextHolder on every call instead of caching it.
     */
    private fun getContext(): Context {
        return AppContextHolder.getContext()
    }

    fun trackEventOne() {
        EventDispatcher.dispatch(StringDecoderB.decryptString(byteArrayOf(), 16))
    }

    fun trackEventTwo() {
        EventDispatcher.dispatch(StringDecoderB.decryptString(byteArrayOf(), 98))
    }

    fun trackEventThree() {
        EventDispatcher.dispatch(StringDecoderB.decryptString(byteArrayOf(), 184))
    }

    fun trackEventFour() {
        EventDispatcher.dispatch(StringDecoderA.decryptString(byteArrayOf(), 58))
    }

    fun trackEventWithValue(value: String) {
        // A new map on each call means concurrent callers never share parameter state.
        val map = ArrayMap<String, String>()
        map[StringDecoderB.decryptString(byteArrayOf(), 12)] = value
        EventDispatcher.dispatchWithParams(StringDecoderB.decryptString(byteArrayOf(), 146), map)
        map.clear()
    }
}
