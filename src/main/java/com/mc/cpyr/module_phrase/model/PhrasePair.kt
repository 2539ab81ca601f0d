/*
 * Bundles a Quota with a Version, compares and hashes by both values, and can be destructured into
 * its two parts.
 */
package com.mc.cpyr.module_phrase.model

import app.strings.StringDecoderA

class PhrasePair(val first: Quota, val second: Version) {
    /**
     * Together with component2, this lets callers write val (quota, version) = pair.
     */
    operator fun component1() = first
    operator fun component2() = second

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhrasePair) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    /**
     * Prints decoded fragments around first and second, in that order.
     */
    override fun toString() = StringDecoderA.decode(byteArrayOf(), 49) + first +
        StringDecoderA.decode(byteArrayOf(), 176) + second +
        StringDecoderA.decode(byteArrayOf(), 42)
}
