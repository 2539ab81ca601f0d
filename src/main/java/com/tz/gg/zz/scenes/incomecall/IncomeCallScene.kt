package com.tz.gg.zz.scenes.incomecall

/** The incoming-call scene: how many times it has been tried. */
class IncomeCallScene(private val retryCount: Int) {
    fun getRetryCount(): Int = retryCount
}
