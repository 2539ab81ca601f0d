/*
 * Singleton default nameSupplier for PipeOptions; every call returns the same decoded string.
 */
package com.tz.gg.pipe.core

import app.strings.StringDecoderA
import java.util.concurrent.Callable

internal object DefaultNameCallable : Callable<String> {
    override fun call(): String {
        return StringDecoderA.decrypt(byteArrayOf(), 195)
    }
}
