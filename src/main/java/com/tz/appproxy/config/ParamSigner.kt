/*
 * Assembles request parameters from AppProxy state and a device setting, then turns them into a
 * signed, encoded query string. buildBaseParams gathers the fixed pairs, and buildExtendedParams
 * adds one flag pair chosen by CacheMarker.isReady(). sign sorts the list in place, hashes a
 * filtered join plus the language, adds the hash as one more pair and encodes the full join.
 * joinParams serves both stages of sign, filtering only in the first.
 */
package com.tz.appproxy.config

import android.provider.Settings
import com.dn.vi.app.base.app.AppContextHolder
import com.dn.vi.app.cm.e.Logger
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.appproxy.CacheMarker
import okio.ByteString.Companion.encodeUtf8

object ParamSigner {

    private fun openLog() =
        Logger.getLogger(e.b.a.a.a.b.a(byteArrayOf(), 66))

    /**
     * With withSign true, pairs with an empty value and the pair keyed by g9() are dropped, so the
     * flag from buildExtendedParams is sent but never hashed; with false every pair is joined as
     * key=value in list order.
     */
    private fun joinParams(params: MutableList<Pair<String, String>>, withSign: Boolean): String =
        (if (withSign) params.filter { !it.second.isNullOrEmpty() && it.first != e.g.a.a.a.a.a.g9() } else params).joinToString(
            e.b.a.a.a.b.a(byteArrayOf(), 58)
        ) { "${it.first}=${it.second}" }

    /**
     * Returns a fresh mutable list on each call so callers can append to it; the current-time pair
     * makes results differ between calls.
     */
    fun buildBaseParams(): MutableList<Pair<String, String>> = mutableListOf(
        e.b.a.a.a.a.a(byteArrayOf(), 75) to AppProxy.instance.getRegion(),
        e.b.a.a.a.b.a(byteArrayOf(), 83) to AppProxy.instance.buildId,
        e.b.a.a.a.b.a(byteArrayOf(), 189) to e.b.a.a.a.a.a(byteArrayOf(), 153),
        e.b.a.a.a.b.a(byteArrayOf(), 207) to System.currentTimeMillis().toString(),
        e.b.a.a.a.a.a(byteArrayOf(), 38) to AppProxy.instance.sdkKey,
        e.b.a.a.a.b.a(byteArrayOf(), 112) to AppProxy.instance.getToken(),
        e.b.a.a.a.b.a(byteArrayOf(), 247) to AppProxy.instance.hostVersion,
        e.b.a.a.a.a.a(byteArrayOf(), 235) to AppProxy.instance.getCountry(),
        e.b.a.a.a.a.a(byteArrayOf(), 119) to AppContextHolder.getContext().contentResolver.let {
            Settings.Secure.getString(it, e.b.a.a.a.a.a(byteArrayOf(), 229))
        }
    )

    fun buildExtendedParams(): MutableList<Pair<String, String>> {
        // Only this flag value depends on cache state; every other pair comes unchanged from
        // buildBaseParams.
        val flag = if (CacheMarker.isReady())
            e.b.a.a.a.b.a(byteArrayOf(), 249)
        else
            e.b.a.a.a.b.a(byteArrayOf(), 211)
        val params = buildBaseParams()
        params.add(e.g.a.a.a.a.a.g9() to flag)
        return params
    }

    // Sorts the parameters by key, appends an MD5 digest and returns them Base64URL-encoded.
    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting mutates the caller's list and runs before the hash pair is added, so that pair
        // ends up last in the final string instead of in key order.
        params.sortWith(Comparator { a, b ->
            when {
                a == null && b == null -> 0
                a == null -> 1
                b == null -> -1
                else -> a.first.compareTo(b.first)
            }
        })
        val joined = joinParams(params, true)
        // The language is part of the hashed text but is never added as a pair, so it is not in
        // the returned string.
        val raw = joined +
                e.b.a.a.a.a.a(byteArrayOf(), 14) +
                AppProxy.instance.getLanguage()
        openLog().debug(e.b.a.a.a.a.a(byteArrayOf(), 63) + joined)
        val hex = raw.encodeUtf8().md5().hex()
        params.add(e.b.a.a.a.b.a(byteArrayOf(), 149) to hex)
        val final = joinParams(params, false)
        openLog().debug(e.b.a.a.a.a.a(byteArrayOf(), 164) + final)
        return final.encodeUtf8().base64Url()
    }
}
