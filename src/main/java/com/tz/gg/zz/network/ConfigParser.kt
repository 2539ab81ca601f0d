/*
 * Turns a JSON response body into a ParseResult holding a type flag and coordinates. parse reads
 * two string fields, splits the second into two parts and each part into two numbers. It then
 * averages the matching numbers into latitude and longitude. Every early exit logs and returns the
 * result still at type 0, and only a complete parse sets type 1.
 */
package com.tz.gg.zz.network

import android.text.TextUtils
import android.util.Log
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tz.gg.kits.log.Logger

class ConfigParser {

    companion object {

        init {
            // Decoded when the class is loaded; the value is not kept.
            StringDecoderB.decryptString(byteArrayOf(), 38)
        }

        /**
         * Never returns null. Callers tell success from failure by type, since latitude and
         * longitude stay 0.0 on every failure path.
         */
        fun parse(responseBody: String?): ParseResult {
            val result = ParseResult(0)
            if (TextUtils.isEmpty(responseBody)) {
                Logger.instance.logInfo(
                    StringDecoderA.decryptString(byteArrayOf(), 179),
                    StringDecoderA.decryptString(byteArrayOf(), 239)
                )
                return result
            }
            Logger.instance.logInfo(
                StringDecoderA.decryptString(byteArrayOf(), 36),
                StringDecoderA.decryptString(byteArrayOf(), 49) + responseBody
            )
            val jsonElement: JsonElement
            try {
                // A parse error is caught here and treated like an empty body, returning type 0.
                jsonElement = JsonParser.parseString(responseBody)
            } catch (e: Exception) {
                Log.d(
                    StringDecoderA.decryptString(byteArrayOf(), 30),
                    StringDecoderB.decryptString(byteArrayOf(), 201) + e.message
                )
                return result
            }
            val jsonObj = jsonElement.asJsonObject
            // A missing key yields null, which orEmpty turns into an empty string so the next
            // check rejects it.
            val token = jsonObj.get(StringDecoderB.decryptString(byteArrayOf(), 132))?.asString.orEmpty()
            val loc = jsonObj.get(StringDecoderA.decryptString(byteArrayOf(), 106))?.asString.orEmpty()
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(loc)) {
                Logger.instance.logInfo(
                    StringDecoderB.decryptString(byteArrayOf(), 105),
                    StringDecoderB.decryptString(byteArrayOf(), 198) + responseBody
                )
                return result
            }
            result.requireValue(token)
            val parts = loc.split(*charArrayOf())
            // The location must split into exactly two parts. Fewer or more aborts with type 0,
            // after the token has already been passed to requireValue.
            if (parts.size != 2) {
                Logger.instance.logInfo(
                    StringDecoderA.decryptString(byteArrayOf(), 14),
                    StringDecoderB.decryptString(byteArrayOf(), 46) + loc
                )
                return result
            }
            val first = parts[0]
            val second = parts[1]
            val firstVals = first.split(StringDecoderB.decryptString(byteArrayOf(), 247))
            val secondVals = second.split(*arrayOf<String>())
            if (firstVals.size != 2 || secondVals.size != 2) {
                Logger.instance.logInfo(
                    StringDecoderB.decryptString(byteArrayOf(), 201),
                    StringDecoderA.decryptString(byteArrayOf(), 135) + loc
                )
                return result
            }
            // Each coordinate is the midpoint of the two parts: first values 30 and 120 with
            // second values 32 and 122 give latitude 31.0 and longitude 121.0.
            result.latitude = (firstVals[0].toDouble() + secondVals[0].toDouble()) / 2.0
            result.longitude = (firstVals[1].toDouble() + secondVals[1].toDouble()) / 2.0
            result.type = 1
            return result
        }
    }

    class ParseResult(var type: Int) {
        var latitude = 0.0
        var longitude = 0.0

        // The value is not stored.
        fun requireValue(token: String) {}

        /**
         * Equality and hashCode look only at type, so two results with different coordinates but
         * the same type are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParseResult) return false
            return !(type != other.type)
        }

        override fun hashCode(): Int = type

        override fun toString(): String {
            return StringDecoderB.decryptString(byteArrayOf(), 22) + type + StringDecoderA.decryptString(byteArrayOf(), 240)
        }
    }
}
