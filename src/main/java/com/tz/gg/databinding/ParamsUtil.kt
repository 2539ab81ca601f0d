/*
 * Turns a value into a parameter map: a CharSequence gives one entry under a decrypted key, and
 * null or any other type gives an empty map.
 */
package com.tz.gg.databinding

import androidx.collection.arrayMapOf
import encoded.text.runtime.core.strings.ByteStringDecoder

object ParamsUtil {

    fun toParams(o: Any?): Map<String, String> = toParamsMap(o)

    private fun toParamsMap(o: Any?): Map<String, String> {
        if (o == null) return emptyMap()
        return when (o) {
            is CharSequence -> arrayMapOf(ByteStringDecoder.decryptString(byteArrayOf(), 152) to o.toString())
            else -> emptyMap()
        }
    }
}
