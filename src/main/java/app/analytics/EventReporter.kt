/*
 * Singleton that sends one event name to EventDispatcher.logEvent, wrapped in a one-entry
 * parameter map. The map key and the logged event name are decoded strings, taken from
 * StringDecoderA or StringDecoderB depending on which method is called.
 */
package app.analytics

import android.content.Context
import androidx.collection.ArrayMap
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.tz.gg.appproxy.EventDispatcher

class EventReporter private constructor() {

    companion object {
        val instance: EventReporter = EventReporter()
    }

    private fun getContext(): Context {
        return AppContextHolder.getContext()
    }

    fun reportEvent(event: String) {
        val params: ArrayMap<String, String> = ArrayMap()
        params.put(StringDecoderA.decryptString(byteArrayOf(), 144), event)
        EventDispatcher.INSTANCE.logEvent(StringDecoderA.decryptString(byteArrayOf(), 184), params)
        // Clearing empties the same map instance that was passed to logEvent, so the entry is gone
        // if the dispatcher reads the map after the call returns.
        params.clear()
    }

    /**
     * Same steps as reportEvent, but the parameter key and the event name come from StringDecoderB
     * with different indices.
     */
    fun reportEventVariant(event: String) {
        val params: ArrayMap<String, String> = ArrayMap()
        params.put(StringDecoderB.decryptString(byteArrayOf(), 230), event)
        EventDispatcher.INSTANCE.logEvent(StringDecoderB.decryptString(byteArrayOf(), 65), params)
        params.clear()
    }
}
