/*
 * Records a usage quota as a creation time, a limit, and counts for used, remaining and capacity,
 * with value equality and hashing over all five.
 */
package com.mc.cpyr.module_phrase.model

import app.strings.StringDecoderA
import java.util.Date

/**
 * The timestamp defaults to the current epoch milliseconds at construction. Two quotas built with
 * default arguments at different moments therefore differ in equals and hashCode, even when every
 * count matches.
 */
data class Quota(val timestamp: Long = Date().time, val limit: Int = 50, var used: Int = 0, var remaining: Int = 0, var capacity: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quota) return false
        return timestamp == other.timestamp && limit == other.limit && used == other.used && remaining == other.remaining && capacity == other.capacity
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + limit
        result = 31 * result + used
        result = 31 * result + remaining
        result = 31 * result + capacity
        return result
    }

    override fun toString() =
        StringDecoderA.decode(byteArrayOf(), 172) + timestamp +
            StringDecoderA.decode(byteArrayOf(), 14) + limit +
            StringDecoderA.decode(byteArrayOf(), 133) + used +
            StringDecoderA.decode(byteArrayOf(), 69) + remaining +
            StringDecoderA.decode(byteArrayOf(), 34) + capacity +
            StringDecoderA.decode(byteArrayOf(), 171)

    class Holder
}
