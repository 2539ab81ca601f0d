/*
 * Builds a start URL and an end URL by joining decoded fixed segments with the version code, the
 * channel meta value and the proxy SDK key. Each URL is then opened through
 * WebLauncher.openWebPage, together with two more decoded arguments.
 */
package com.vellafen.openlib.system

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.base.app.AppContextHolder
import com.vellafen.openlib.OpenLibConst
import com.tz.gg.appproxy.AppProxy
import com.tz.gg.pipe.web.WebLauncher

object WebReporter {

    private fun getChannel() = AppContextHolder.getMetaValue(OpenLibConst.META_KEY)

    private fun getProxyId() = AppProxy.sdkKey

    /**
     * Reads a value from AssetFileSource, and falls back to 1 when that value does not parse as an
     * integer.
     */
    fun getVersionCode() =
        AssetFileSource.instance.getValue(StringDecoderA.decryptString(byteArrayOf(), 158)).toIntOrNull() ?: 1

    fun reportStart() {
        // The order of parts is segment, version code, segment, channel, segment, proxy key, so
        // each value follows the decoded text placed before it.
        val urlStart = StringDecoderA.decryptString(byteArrayOf(), 117) + "${getVersionCode()}" +
            StringDecoderB.decryptText(byteArrayOf(), 72) + getChannel() +
            StringDecoderA.decryptString(byteArrayOf(), 108) + getProxyId()
        WebLauncher.openWebPage(null,
            WebLauncher.WebParams(
                urlStart,
                StringDecoderB.decryptText(byteArrayOf(), 147),
                StringDecoderB.decryptText(byteArrayOf(), 64)
            )
        )
    }

    fun reportEnd() {
        // Uses the same layout as the start URL, so the two reports differ only in their fixed
        // segments and in the two launcher arguments.
        val urlEnd = StringDecoderA.decryptString(byteArrayOf(), 193) + "${getVersionCode()}" +
            StringDecoderA.decryptString(byteArrayOf(), 150) + getChannel() +
            StringDecoderB.decryptText(byteArrayOf(), 113) + getProxyId()
        WebLauncher.openWebPage(null,
            WebLauncher.WebParams(
                urlEnd,
                StringDecoderB.decryptText(byteArrayOf(), 158),
                StringDecoderB.decryptText(byteArrayOf(), 157),
            )
        )
    }
}
