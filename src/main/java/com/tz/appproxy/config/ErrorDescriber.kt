/*
 * Turns a failure into a one-entry string map for reporting, choosing the key and value by
 * exception type. Keys and values come from decoded strings; only the HTTP and API-response
 * branches also carry a code from the error itself.
 */
package com.tz.appproxy.config

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

object ErrorDescriber {
/**
 * Wraps a caller-supplied value under one fixed decoded key.
 */
fun singleEntry(v: String): Map<String, String> = arrayMapOf(StringDecoderA.decode(byteArrayOf(), 113) to v)

/**
 * Branches are tested top to bottom and the first type match wins; any Throwable not listed falls
 * through to the last branch.
 */
fun describeError(error: Throwable): Map<String, String> {
    return when (error) {
        is HttpException -> {
            // The value is the HTTP status as text, e.g. 404 becomes "404".
            arrayMapOf(StringDecoderB.decode(byteArrayOf(), 75) to error.code().toString())
        }

        is JsonParseException -> {
            arrayMapOf(StringDecoderB.decode(byteArrayOf(), 10) to StringDecoderB.decode(byteArrayOf(), 31))
        }

        is JSONException -> {
            arrayMapOf(StringDecoderA.decode(byteArrayOf(), 208) to StringDecoderA.decode(byteArrayOf(), 39))
        }

        is ParseException -> {
            arrayMapOf(StringDecoderA.decode(byteArrayOf(), 83) to StringDecoderB.decode(byteArrayOf(), 118))
        }

        is ConnectException -> {
            arrayMapOf(StringDecoderA.decode(byteArrayOf(), 174) to StringDecoderA.decode(byteArrayOf(), 12))
        }

        is UnknownHostException -> {
            arrayMapOf(StringDecoderA.decode(byteArrayOf(), 32) to StringDecoderB.decode(byteArrayOf(), 64))
        }

        is ApiResponseException -> {
            // The response code is appended to the decoded prefix by string concatenation.
            arrayMapOf(StringDecoderA.decode(byteArrayOf(), 116) to StringDecoderB.decode(byteArrayOf(), 185) + error.respCode)
        }

        else -> {
            // Catch-all branch, so every input yields exactly one entry.
            arrayMapOf(StringDecoderA.decode(byteArrayOf(), 94) to StringDecoderA.decode(byteArrayOf(), 161))
        }
    }
}
}
