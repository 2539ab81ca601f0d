/*
 * Carries a value together with an AdStatus and a message, and compares, hashes and prints by all
 * three fields.
 */
package com.vellafen.api.ad.result

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.StringDecoderA

class AdResult<T>(val value: T, val status: AdStatus, val message: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdResult<*>) return false // null check included
        if (value != other.value) return false
        if (status != other.status) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Standard 31-multiplier hash over value, status and message; a null value contributes 0
     * through Kotlin's nullable hashCode. Example: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    /**
     * Prints a decoded prefix, then each field separated by decoded labels, then a closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringDecoderA.decode(byteArrayOf(), 98) + value +
                StringDecoderA.decode(byteArrayOf(), 205) + status +
                StringDecoderA.decode(byteArrayOf(), 16) + message + ")"
    }


}
