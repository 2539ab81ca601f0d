/*
 * Gives ad-manager logging a shared BaseLogger with its own tag.
 */
package com.vellafen.api.ad.manager

import app.strings.StringDecoderB
import com.vellafen.api.log.BaseLogger

object AdLogger : BaseLogger() {
    override val tag: String = StringDecoderB.decode(byteArrayOf(), 187)
}
