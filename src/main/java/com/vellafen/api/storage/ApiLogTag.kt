/*
 * Supplies BaseLogger with a tag that is computed once, when the object is first initialized.
 */
package com.vellafen.api.storage

import app.strings.StringDecoderA
import com.vellafen.api.log.BaseLogger

object ApiLogTag : BaseLogger() {
    private val tag2 = StringDecoderA.decode(byteArrayOf(), 160)

    override val tag: String get() {
        return tag2
    }
}
