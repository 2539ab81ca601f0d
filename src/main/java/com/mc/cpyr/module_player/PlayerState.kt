/*
 * Wraps a PlayState value so it can be published through LiveData.
 */
package com.mc.cpyr.module_player

import app.strings.StringDecoderA

/**
 * Equality and hashCode use only state, so two instances holding the same PlayState compare equal.
 */
class PlayerState(
    val state: PlayState,
) {
    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerState) return false
        if (state != other.state) return false
        return true
    }

    override fun toString(): String {
        return StringDecoderA.decryptString(byteArrayOf(), 55) + state + StringDecoderA.decryptString(
            byteArrayOf(), 180
        )
    }
}
