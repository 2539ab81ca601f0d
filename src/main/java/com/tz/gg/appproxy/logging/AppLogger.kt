/*
 * Implements EventTracker by writing each event to a tagged Logger instead of sending it anywhere.
 * Each event name is prefixed with a decoded label.
 */
package com.tz.gg.appproxy.logging

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.pipe.EventTracker

class AppLogger : EventTracker {

    /**
     * Because this is a getter, Logger.tagged runs on every log call, not once.
     */
    private val logger: Logger.Logger
        get() = Logger.tagged(StringDecoderB.decryptString(byteArrayOf(), 138))

    override fun track(event: String) {
        val log = logger
        log.log(StringDecoderA.decryptString(byteArrayOf(),
            37) + event)
    }

    override fun trackWithParams(event: String, params: Map<String, String>) {
        logger.log(StringDecoderA.decryptString(byteArrayOf(), 249) + event + StringDecoderB.decryptString(byteArrayOf(), 52) + params + "]")
    }
}
