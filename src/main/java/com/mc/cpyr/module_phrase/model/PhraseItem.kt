/*
 * Holds one phrase entry as an id, its text and an enabled flag, with equality, hashing and text
 * output written out by hand over all three fields.
 */
package com.mc.cpyr.module_phrase.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB

data class PhraseItem(var id: Int = 0, val text: String, var enabled: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhraseItem) return false
        return id == other.id && text == other.text && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = id
        // Fields are mixed in declaration order with factor 31, so id 2 with enabled true gives
        // (62 + text hash) * 31 + 1.
        result = 31 * result + text.hashCode()
        // Booleans hash as 1 or 0
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString() = StringDecoderB.decode(byteArrayOf(), 199) + id +
        StringDecoderB.decode(byteArrayOf(), 148) + text +
        StringDecoderA.decode(byteArrayOf(), 113) + enabled +
        StringDecoderA.decode(byteArrayOf(), 30)
}
