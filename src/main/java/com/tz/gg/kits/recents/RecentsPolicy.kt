/*
 * Decides whether the app stays visible in recents, and is consulted by excludeUnlessAllowed.
 */
package com.tz.gg.kits.recents

import app.strings.StringDecoderB
import com.tz.gg.appproxy.AppProxy
import com.tz.appproxy.config.OnlineConfig

fun isShownInRecents(): Boolean {
    // When the AppProxy flag is unset, the app is always shown.
    if (!AppProxy.isFlagSet()) {
        return true
    }
    val cfg = OnlineConfig.getCurrentConfig()
    // A config with any content decides on its own, and a missing globalCfg counts as hidden.
    if (cfg != null && cfg.hasAnyConfig()) {
        return cfg.globalCfg?.isYxEnabled() ?: false
    }
    // With no usable config, the app is hidden only when sdkKey equals the decoded keyword,
    // ignoring case.
    return !matchesExcludeKeyword()
}

private fun matchesExcludeKeyword(): Boolean {
    return AppProxy
        .sdkKey
        .equals(StringDecoderB.decode(byteArrayOf(), 151), ignoreCase = true)
}
