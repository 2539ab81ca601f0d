package com.mc.cpyr.lib_common.utils

import java.util.Calendar

object DateFormatter {

    /** True when [timestamp] (ms) falls on another calendar day than now; a missing one counts as another day. */
    fun isDifferentDay(timestamp: Long?): Boolean {
        if (timestamp == null) return true
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
    }
}
