package com.mc.cpyr.lib_common.dialog

/** The kinds of award a game draws. */
enum class GameAwardType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
