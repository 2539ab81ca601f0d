/*
 * Names where a display came from.
 */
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
    DEBUG,
    REWARD,
    STORAGE,
    MINI,
    DISH,
    TASK,
    MAKE_MONEY;

    /**
     * Same as name; for example, MAKE_MONEY yields "MAKE_MONEY".
     */
    val desp: String
        get() = name
}
