package com.tz.gg.overlay

import app.strings.StringDecoderB

/** Keys the overlay scenes share; hidden strings. */
class ConfigKeys private constructor() {
    val sourceKey: String = StringDecoderB.decryptString(byteArrayOf(), 0)

    companion object {
        val instance: ConfigKeys by lazy { ConfigKeys() }
    }
}
