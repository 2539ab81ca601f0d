/*
 * Observer contract built on RxJava's BiConsumer, so implementations receive a String and an Int
 * through accept.
 */
package com.tz.gg.pipe.core

import app.strings.StringDecoderA
import app.strings.StringDecoderB

/**
 * Pipe observer
 *
 */
interface PipeObserver : io.reactivex.rxjava3.functions.BiConsumer<String, Int> {

    companion object {

        /**
         * Evaluated once, on first access. It forces PipeObserverHolder's initializer to run
         * first, then performs four decodes whose results are discarded, and always yields true.
         */
        val begin: Boolean = run {
            // Loads the holder so that its initializer runs
            PipeObserverHolder
            StringDecoderA.decrypt(byteArrayOf(), 182)
            StringDecoderA.decrypt(byteArrayOf(), 152)
            StringDecoderB.decrypt(byteArrayOf(), 230)
            StringDecoderA.decrypt(byteArrayOf(), 65)

            true
        }

    }

    private object PipeObserverHolder {

        init {
            StringDecoderB.decrypt(byteArrayOf(), 170)
            StringDecoderA.decrypt(byteArrayOf(), 239)
            StringDecoderA.decrypt(byteArrayOf(), 89)
            StringDecoderA.decrypt(byteArrayOf(), 23)
        }

    }
}
