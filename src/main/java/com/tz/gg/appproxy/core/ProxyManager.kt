/*
 * Provides one lazily created ProxyManager. Its getProxy returns proxyImpl, or a lazily built
 * SdkProxy while proxyImpl is null.
 */
package com.tz.gg.appproxy.core

import app.api.AppInfo
import app.strings.StringDecoderA
import com.tz.gg.appproxy.core.impl.SdkProxy

class ProxyManager {

    companion object {
        private val instanceLazy = lazy { ProxyManager() }

        val instance: ProxyManager
            get() = instanceLazy.value

        init {
            StringDecoderA.decryptString(byteArrayOf(), 13)
        }
    }

    /**
     * Reading proxyImpl once into a local keeps the null check and the returned value consistent.
     */
    fun getProxy(): AppInfo {
        val base = proxyImpl
        return base ?: getImpl()
    }

    // ===== 私有实现 =====
    private var proxyImpl: AppInfo? = null

    private val implLazy = lazy {
        SdkProxy()
    }

    private fun getImpl(): AppInfo = implLazy.value
}
