/*
 * Declares the callback contracts that report ad success, errors and lifecycle events, plus a
 * companion that builds one shared AppConfig, sets its sdkType from a decrypted string and hands
 * out that same instance.
 */
package com.tz.gg.databinding

import com.tz.gg.appproxy.config.bean.AppConfig
import encoded.text.runtime.core.strings.ByteStringDecryptor

interface AdCallbacks {

    interface Listener {
        fun onSuccess(value: Any?)
        fun onError(value: Any?)
    }

    interface ActionCallback : Listener {

        fun onLoadStart()

        fun onLoadEnd()

        fun onShow()

        fun onClose()

        fun onTag(tag: String)

        fun onRetry(value: String)
    }

    companion object AdCallbacksHolder {

        private val config = AppConfig().apply {
            sdkType = (ByteStringDecryptor.decryptString(byteArrayOf(), 201))
        }

        fun getConfig(): AppConfig = config
    }
}
