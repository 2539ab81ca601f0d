/*
 * Shared proxy, reachable only through the lazily created instance, that forwards both
 * FragmentProvider calls to the provider read from value2 and logs each call first. If no provider
 * is present, it logs an error and still gives a defined answer: checkAvailable replies false
 * through the callback, and createFragment returns null.
 */
package com.vellafen.api.analytics

import androidx.fragment.app.Fragment
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.holder.ValueHolder
import com.vellafen.api.model.Callback

class FragmentProxy private constructor() : ValueHolder<FragmentProvider>(), FragmentProvider {

    override fun checkAvailable(callback: Callback<Boolean>) {
        FontScaleLogger.info(StringDecoderB.decode(byteArrayOf(), 10), StringDecoderB.decode(byteArrayOf(), 213))
        // Reading value2 once into a local keeps the null check and the forwarded call on the same
        // object.
        val fragmentProvider = value2
        if (fragmentProvider == null) {
            FontScaleLogger.error(StringDecoderA.decode(byteArrayOf(), 64), StringDecoderB.decode(byteArrayOf(), 187))
            callback.accept(false)
            return
        }
        fragmentProvider.checkAvailable(callback)
    }

    override fun createFragment(action: Int, extra: String): Fragment? {
        // Appends the action code to the detail, so action 3 is logged with a trailing 3.
        FontScaleLogger.info(StringDecoderB.decode(byteArrayOf(), 142), StringDecoderA.decode(byteArrayOf(), 160) + action)
        val fragmentProvider = value2
        if (fragmentProvider == null) {
            FontScaleLogger.error(StringDecoderA.decode(byteArrayOf(), 206), StringDecoderB.decode(byteArrayOf(), 154))
            return null
        }
        return fragmentProvider.createFragment(action, extra)
    }

    companion object {
        val instance by lazy {
            FragmentProxy()
        }

        init {
            StringDecoderA.decode(byteArrayOf(), 90)
        }
    }
}
