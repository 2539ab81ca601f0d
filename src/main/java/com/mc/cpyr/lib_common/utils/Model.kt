/*
 * Names the play modes on show; the constants carry no data.
 */
package com.mc.cpyr.lib_common.utils

/**
 * 展示的玩法
 */
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH,
    SPIRIT,
    AFFIRM,
    CONTINUE_WITHDRAW,
    TAKE_NOW,
    CORNUCOPIA,
    MINE,
    CUSTOM
}
