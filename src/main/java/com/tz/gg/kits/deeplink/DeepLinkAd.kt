package com.tz.gg.kits.deeplink

/** The ad shown before a deep link opens its page: the splash ad or the awaken (second start) ad, by position. */
enum class DeepLinkAd(val position: String) {
    SPLASH("splash"),
    AWAKEN("awaken"),
}
