/*
 * A Gson model holding one text value read from the JSON key "t". The setter is private, so the
 * value comes from deserialization, and equality and hashing depend only on that text.
 */
package com.mc.cpyr.txapi

import app.strings.StringDecoderA
import com.google.gson.annotations.SerializedName

class TextPayload {
    @SerializedName("t")
    var text: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is TextPayload)
            return false

        if (text != other.text)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Null text hashes to 0, which keeps hashCode consistent with equals, where two null texts
        // count as equal.
        return text?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "${StringDecoderA.decryptString(byteArrayOf(), 174)}$text${StringDecoderA.decryptString(byteArrayOf(), 135)}"
    }
}
