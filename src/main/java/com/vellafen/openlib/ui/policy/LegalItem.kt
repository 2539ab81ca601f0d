/*
 * Holds one legal or policy entry as a type number, a title, a summary and a private key. Equality
 * and hashing both use all four fields, so two items built from the same key and strings match.
 * toString joins the fields between decoded label strings.
 */
package com.vellafen.openlib.ui.policy

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class LegalItem(val type: Int, val title: String, val summary: String, private val key: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LegalItem) {
            return false
        }

        // The private key is compared too, so items with identical text but different keys are not
        // equal.
        return type == other.type &&
                title == other.title &&
                summary == other.summary &&
                key == other.key
    }

    override fun hashCode(): Int {
        // The hash is seeded with type and folds in each string with the usual multiplier of 31.
        // It uses the same four fields as equals, which keeps equal items hashing alike.
        var result = type
        result = 31 * result + title.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + key.hashCode()

        return result
    }

    override fun toString(): String =
        StringDecoderB.decryptString(byteArrayOf(), 3) + type + StringDecoderB.decryptString(byteArrayOf(), 48) + title +
            StringDecoderB.decryptString(byteArrayOf(), 178) +
            summary + StringDecoderB.decryptString(byteArrayOf(), 197) + key + StringDecoderA.decryptString(
            byteArrayOf(),
            226
        )
}
