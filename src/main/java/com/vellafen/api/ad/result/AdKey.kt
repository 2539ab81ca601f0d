/*
 * Value-style key whose equality and hash depend only on its nullable key string.
 */
package com.vellafen.api.ad.result

import app.strings.StringDecoderA

class AdKey {
    private var key: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdKey) return false

        if (key != other.key) return false

        return true
    }

    /**
     * A null key hashes to 0, so two keys that are both null are equal and share a hash.
     */
    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringDecoderA.decode(byteArrayOf(), 98) + key + ")"
    }

}
