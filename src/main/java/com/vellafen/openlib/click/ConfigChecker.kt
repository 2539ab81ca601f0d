/*
 * Answers readiness questions about remote configuration, reading AppProxy's start state and
 * OnlineConfig afresh on every call.
 */
package com.vellafen.openlib.click

import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig

object ConfigChecker {
    fun isConfigReady(): Boolean {
        return AppProxy.instance.isStarted()
    }

    fun shouldBlock(): Boolean {
        return isConfigReady() || isConfigMissing()
    }


    fun isChannelInvalid(): Boolean {
        val channel = OnlineConfig.getConfigValue(e.b.a.a.a.a.a(byteArrayOf(), 146))
        return channel.isEmpty() || channel == e.b.a.a.a.a.a(byteArrayOf(), 210)
    }

    fun isConfigMissing(): Boolean {
        val onlineConfig = OnlineConfig.getCurrentConfig()
        // A null current config counts as missing, so this returns true both then and when the
        // config holds no entries.
        return onlineConfig?.hasAnyConfig()?.not() ?: true
    }
}
