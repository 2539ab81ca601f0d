/*
 * Priority 1 tasks wait 150 ms before running; all others wait none.
 */
package com.tz.gg.zz.lock.task

object DelayPolicy {

    fun getDelay(priority: Int): Long {
        return when (priority) {
            1 -> 150L
            else -> 0L
        }
    }

}
