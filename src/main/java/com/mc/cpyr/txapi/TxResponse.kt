/*
 * A Gson model of a response envelope holding an api name, a version, a list of "ret" strings and
 * a TextPayload under "data". Private setters leave the fields to deserialization. equals and
 * hashCode both cover the same four fields, and comparing data falls back to TextPayload's
 * text-only equality.
 */
package com.mc.cpyr.txapi

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.annotations.SerializedName

class TxResponse {
    @SerializedName("api")
    var api: String? = null
        private set

    @SerializedName("v")
    var version: String? = null
        private set

    @SerializedName("ret")
    var results: List<String>? = null
        private set

    @SerializedName("data")
    var data: TextPayload? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is TxResponse)
            return false

        if (api != other.api)
            return false

        if (version != other.version)
            return false

        // List equality is element by element, in order.
        if (results != other.results)
            return false

        if (data != other.data)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = api?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0. For example, if api hashes to 5 and the other fields are null, the result
        // goes 5, 155, 4805, 148955.
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (results?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${StringDecoderB.decryptString(byteArrayOf(), 177)}$api${StringDecoderB.decryptString(byteArrayOf(), 65)}$version${StringDecoderA.decryptString(byteArrayOf(), 76)}$results${StringDecoderB.decryptString(byteArrayOf(), 208)}$data${StringDecoderA.decryptString(byteArrayOf(), 124)}"
    }
}
