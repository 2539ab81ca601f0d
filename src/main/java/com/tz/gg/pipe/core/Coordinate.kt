/*
 * Immutable integer point whose equality, hash and text form all derive from x and y; PipeOptions
 * keeps one as its size field and compares it through equals.
 */
package com.tz.gg.pipe.core

import app.strings.StringDecoderB

/**
 * Simple coordinate point
 *
 */
class Coordinate(private val x: Int, private val y: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Coordinate)
            return false

        if (x != other.x) return false
        if (y != other.y) return false

        return true
    }

    /**
     * Uses the standard 31-multiplier combination and agrees with equals; for (2, 3) it gives 31 *
     * 2 + 3 = 65.
     */
    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoderB.decrypt(byteArrayOf(), 166) + x +
                StringDecoderB.decrypt(byteArrayOf(), 148) + y +
                StringDecoderB.decrypt(byteArrayOf(), 61)
    }


}
