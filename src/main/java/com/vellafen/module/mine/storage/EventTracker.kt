/*
 * Sends fixed analytics events through EventDispatcher, one method per event, each decoding its
 * event name on every call rather than caching it. Most methods send only a name, while the two
 * report methods also attach a single string field. The methods share no state and need no call
 * order. WeChatLogin calls trackShow after a successful sign-in and trackLoad after a failed one.
 */
package com.vellafen.module.mine.storage

import android.content.Context
import androidx.collection.ArrayMap
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.EventDispatcher

/**
 * 事件上报工具类。
 */
object EventTracker {

    private fun getContext(): Context = AppContextHolder.getContext()

    fun trackStart() {
        // Decoding happens at call time, so nothing is computed when the object is first loaded.
        val eventName = app.strings.StringDecoderA.decryptString(byteArrayOf(), 16)
        EventDispatcher.onEvent(eventName)
    }

    fun trackStop() {
        val eventName = app.strings.StringDecoderB.decryptString(byteArrayOf(), 10)
        EventDispatcher.onEvent(eventName)
    }

    fun trackPause() {
        val eventName = app.strings.StringDecoderB.decryptString(byteArrayOf(), 222)
        EventDispatcher.onEvent(eventName)
    }

    fun trackResume() {
        val eventName = app.strings.StringDecoderB.decryptString(byteArrayOf(), 207)
        EventDispatcher.onEvent(eventName)
    }

    fun trackInit() {
        val eventName = app.strings.StringDecoderA.decryptString(byteArrayOf(), 81)
        EventDispatcher.onEvent(eventName)
    }

    fun trackLoad() {
        val eventName = app.strings.StringDecoderA.decryptString(byteArrayOf(), 212)
        EventDispatcher.onEvent(eventName)
    }

    fun trackShow() {
        val eventName = app.strings.StringDecoderB.decryptString(byteArrayOf(), 104)
        EventDispatcher.onEvent(eventName)
    }

    fun trackTap() {
        val eventName = app.strings.StringDecoderA.decryptString(byteArrayOf(), 33)
        EventDispatcher.onEvent(eventName)
    }

    /**
     * 携带一个字段的事件。
     */
    fun reportWithValue(value: String) {
        // A fresh one-entry map is built on each call, so no arguments carry over from an earlier
        // report.
        val args = ArrayMap<String, String>()
        args[app.strings.StringDecoderA.decryptString(byteArrayOf(), 230)] = value
        val eventName = app.strings.StringDecoderA.decryptString(byteArrayOf(), 119)
        EventDispatcher.onEventWithParams(eventName, args)
        args.clear()
    }

    /**
     * 携带一个字段的事件。
     */
    fun reportWithParam(param: String) {
        // Same shape as reportWithValue, but with its own field key and event name.
        val args = ArrayMap<String, String>()
        args[app.strings.StringDecoderA.decryptString(byteArrayOf(), 167)] = param
        val eventName = app.strings.StringDecoderB.decryptString(byteArrayOf(), 173)
        EventDispatcher.onEventWithParams(eventName, args)
        args.clear()
    }

    fun trackClose() {
        val eventName = app.strings.StringDecoderB.decryptString(byteArrayOf(), 45)
        EventDispatcher.onEvent(eventName)
    }

    fun trackHide() {
        val eventName = app.strings.StringDecoderA.decryptString(byteArrayOf(), 66)
        EventDispatcher.onEvent(eventName)
    }
}
