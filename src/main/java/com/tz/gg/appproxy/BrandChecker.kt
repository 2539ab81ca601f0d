/*
 * Decides whether the device counts as a vendor device. A mismatched SDK key always gives false;
 * otherwise the lowercased build brand is compared with two decoded names, and if neither matches
 * the ROM check decides.
 */
package com.tz.gg.appproxy

import android.os.Build
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.util.RomChecker
import java.util.Locale

object BrandChecker {

    private fun matchesRegion(): Boolean {
        // True when the SDK key differs from the decoded value, ignoring case; that makes
        // isVendorDevice false without looking at the brand.
        return !AppProxy.instance.sdkKey.contentEquals(StringDecoderA.decryptString(byteArrayOf(), 213), true)
    }

    val isVendorDevice: Boolean
        get() {
            if (matchesRegion()) {
                return false
            }
            val brand = Build.BRAND.lowercase(Locale.US)
            return if (brand == StringDecoderB.decryptString(byteArrayOf(), 122) || brand == StringDecoderA.decryptString(byteArrayOf(), 108)) {
                true
            } else {
                RomChecker.instance.isTargetRom()
            }
        }
}
