/*
 * Holds the latest charging value and hands it to each listener it is applied to, so one instance
 * can be passed to every callback in a registry.
 */
package com.vellafen.openlib.lifecycle

import io.reactivex.rxjava3.functions.Consumer

class BatteryLevelDispatcher : Consumer<BatteryMonitor.BatteryLevelListener> {
    /**
     * Written by setLevel before each dispatch; starts at 0.
     */
    private var level: Int = 0
    fun setLevel(level: Int) {
        this.level = level
    }

    override fun accept(listener: BatteryMonitor.BatteryLevelListener) {
        listener?.onLevelChanged(level)
    }

}
