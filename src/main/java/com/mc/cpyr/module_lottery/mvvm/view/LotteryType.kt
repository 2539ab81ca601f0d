package com.mc.cpyr.module_lottery.mvvm.view

/** The wheel's prizes with their weights out of 100. */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25)
}
