/*
 * Holds a major and minor number with a timestamp, and compares and hashes a version over all
 * three.
 */
package com.mc.cpyr.module_phrase.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB

/**
 * The timestamp defaults to System.currentTimeMillis() at construction, so two Version() calls a
 * millisecond apart are not equal.
 */
data class Version(var major: Int = 0, var minor: Int = 0, var timestamp: Long = System.currentTimeMillis()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        return major == other.major && minor == other.minor && timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        // Long.hashCode xors the high and low 32 bits, which fits the timestamp into the Int
        // accumulator.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString() = StringDecoderB.decode(byteArrayOf(), 184) + major +
        StringDecoderB.decode(byteArrayOf(), 100) + minor +
        StringDecoderA.decode(byteArrayOf(), 146) + timestamp +
        StringDecoderB.decode(byteArrayOf(), 125)
}
