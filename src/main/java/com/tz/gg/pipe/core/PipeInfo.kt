/*
 * Memberless information type whose Factory hands out one shared empty instance, used as
 * PipeRouter's fallback value.
 */
package com.tz.gg.pipe.core

/**
 * Pipe information holder
 *
 */
interface PipeInfo {

    companion object Factory {

        private val empty: PipeInfo = object : PipeInfo {}

        fun empty(): PipeInfo {
            return empty
        }
    }
}
