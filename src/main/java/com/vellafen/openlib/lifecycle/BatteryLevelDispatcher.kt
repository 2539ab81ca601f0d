package com.vellafen.openlib.lifecycle

import i.a.a.d.f_2

class BatteryLevelDispatcher : f_2<BatteryMonitor.BatteryLevelListener> {
    private var level: Int = 0
    fun setLevel(level: Int) {
        this.level = level
    }

    override fun accept(listener: BatteryMonitor.BatteryLevelListener?) {
        listener?.onLevelChanged(level)
    }

}
