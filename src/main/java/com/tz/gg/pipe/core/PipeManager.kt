package com.tz.gg.pipe.core

import app.strings.StringDecoderB
import com.tz.gg.pipe.markers.ActionMarker
import com.tz.gg.pipe.markers.EventMarker

/**
 * Pipe manager
 *
 */
class PipeManager {

    lateinit var callback: EventMarker

    lateinit var errorHandler: ActionMarker

    init {
        StringDecoderB.decrypt(byteArrayOf(), 151)
    }

    fun initWith(config: PipeOptions) : PipeManager {
        // The configured name is resolved and checked to be non-null, but not kept
        val name: String = config.nameSupplier.call()

        return this
    }

    companion object {

        private val lazyInstance by lazy { PipeManager() }

        init {
            StringDecoderB.decrypt(byteArrayOf(), 86)
        }

        fun getInstance() : PipeManager {
            return lazyInstance
        }

    }


}
