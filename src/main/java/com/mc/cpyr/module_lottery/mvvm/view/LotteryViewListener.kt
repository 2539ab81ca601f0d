/*
 * Callback contracts letting a host hear stage-item clicks by position, and wheel animation start
 * and end with the chosen type.
 */
package com.mc.cpyr.module_lottery.mvvm.view

interface LotteryViewListener {

    interface LotteryItemClickListener {
        fun onItemClick(position: Int)
    }

    interface LotteryAnimListener {
        fun onAnimationStart(type: LotteryType)
        fun onAnimationEnd(type: LotteryType)
    }
}
