package com.vellafen.api.analytics

import app.strings.StringDecoderA
import com.vellafen.api.log.BaseLogger

object FontScaleLogger : BaseLogger() {
    private val tagName: String = StringDecoderA.decode(byteArrayOf(), 170)

    override val tag: String
        get() {
            return tagName
        }
}
