/*
 * Immutable triple of type, name and value with value-based equality; it is not Parcelable and the
 * cache does not use it.
 */
package com.vellafen.module.mine.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class MineSummary {
    val type: Int
    val name: String
    val value: String

    constructor(type: Int, name: String, value: String) {
        this.type = type
        this.name = name
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MineSummary) return false
        return type == other.type && name == other.name && value == other.value
    }

    /**
     * Example: for type 2 the fold is (2 * 31 + name.hashCode()) * 31 + value.hashCode(), which
     * covers the three fields that equals compares.
     */
    override fun hashCode(): Int {
        return (type * 31 + name.hashCode()) * 31 + value.hashCode()
    }

    override fun toString(): String {
        return StringDecoderA.decode(byteArrayOf(), 179) + type +
                StringDecoderB.decode(byteArrayOf(), 222) + name +
                StringDecoderA.decode(byteArrayOf(), 147) + value +
                StringDecoderA.decode(byteArrayOf(), 105)
    }
}
