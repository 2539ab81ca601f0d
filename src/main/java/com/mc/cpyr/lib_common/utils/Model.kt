package com.mc.cpyr.lib_common.utils

/**
 * 展示的玩法
 */
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH,
    SPIRIT,
    AFFIRM
}
