package com.mc.cpyr.lib_common.utils

/**
 * 展示的来源
 */
enum class Source {
    SUSPENSE,
    ENTRANCE,
    COMPLETE,
    TEN_PREVIOUS,
    LEAVE,
    HOMECLICK,
    DEBUG;

    val desp: String
        get() = name
}
