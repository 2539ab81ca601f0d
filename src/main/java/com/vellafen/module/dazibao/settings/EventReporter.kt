/*
 * Sends analytics events through EventDispatcher, with event names and keys decoded on each call.
 * reportEvent and reportValue each send one named event with the given value under a single key.
 * The track methods send events with no parameters.
 */
package com.vellafen.module.dazibao.settings

import android.content.Context
import androidx.collection.ArrayMap
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.EventDispatcher

object EventReporter {
    private val context: Context get() = AppContextHolder.getAppContext()
    fun reportEvent(value: String) {
        val props = ArrayMap<String, String>()
        // A new map is built on each call, so concurrent calls do not share parameters.
        props[StringDecoderA.decryptString(byteArrayOf(), 110)] = value
        EventDispatcher.trackWithParams(StringDecoderA.decryptString(byteArrayOf(), 145), props)
        // Clearing happens only after the map has been passed to trackWithParams.
        props.clear()
    }

    fun reportValue(value: String) {
        val props = ArrayMap<String, String>()
        props[StringDecoderB.decryptString(byteArrayOf(), 26)] = value
        EventDispatcher.trackWithParams(StringDecoderB.decryptString(byteArrayOf(), 151), props)
        props.clear()
    }

    fun trackStart(){
        EventDispatcher.track(StringDecoderB.decryptString(byteArrayOf(), 41))
    }

    fun trackStop(){
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 143))
    }

    fun trackPause(){
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 12))
    }

    fun trackResume(){
        EventDispatcher.track(StringDecoderA.decryptString(byteArrayOf(), 123))
    }


}
