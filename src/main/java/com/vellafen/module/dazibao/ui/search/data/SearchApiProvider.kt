/*
 * Builds the hot search Retrofit API once, on first request, and hands that same instance to every
 * caller. Kotlin's lazy is synchronized by default, so concurrent first calls still create only
 * one.
 */
package com.vellafen.module.dazibao.ui.search.data

import app.strings.StringDecoderA
import com.dn.vi.app.cm.HttpClientFactory

object SearchApiProvider {

    private val apiLazy = lazy {
        HttpClientFactory.createApi(
            HotSearchApi::class.java,
            StringDecoderA.decryptString(byteArrayOf(), 157), true, true
        )
    }

    private val cachedApi: HotSearchApi
        get() = apiLazy.value

    fun getSearchApi(): HotSearchApi = cachedApi

}
