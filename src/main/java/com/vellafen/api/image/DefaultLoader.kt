/*
 * Singleton logger that supplies a decoded tag to BaseLogger; ImageLoaderImpl uses it to report
 * that no image loader has been set.
 */
package com.vellafen.api.image

import app.strings.StringDecoderB
import com.vellafen.api.log.BaseLogger

object DefaultLoader : BaseLogger() {
    private var loggerTag: String = StringDecoderB.decode(byteArrayOf(), 21)

    override val tag: String
        get() = loggerTag
}
