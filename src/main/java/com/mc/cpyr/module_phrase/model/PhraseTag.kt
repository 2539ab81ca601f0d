/*
 * Describes a tag with optional text, weight and note plus an enabled flag, and compares and
 * hashes it over all four fields.
 */
package com.mc.cpyr.module_phrase.model

import app.strings.StringDecoderA
import app.strings.StringDecoderB

data class PhraseTag(var text: String?, var weight: Int? = 0, var enabled: Boolean = false, var note: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhraseTag) return false
        // == on the nullable fields is null-safe, so two tags whose texts are both null still
        // compare equal.
        return text == other.text && weight == other.weight && enabled == other.enabled && note == other.note
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a null text, weight or note
        // adds 0 instead of throwing.
        var result = text.hashCode()
        result = 31 * result + weight.hashCode()
        // Booleans hash as 1 or 0
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + note.hashCode()
        return result
    }

    override fun toString() =
        StringDecoderB.decode(byteArrayOf(), 125) + text +
            StringDecoderA.decode(byteArrayOf(), 26) + weight +
            StringDecoderB.decode(byteArrayOf(), 226) + enabled +
            StringDecoderA.decode(byteArrayOf(), 154) + note +
            StringDecoderA.decode(byteArrayOf(), 152)
}
