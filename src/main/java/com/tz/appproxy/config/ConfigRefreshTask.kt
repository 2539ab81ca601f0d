/*
 * Throttles online config updates: each run asks the stopwatch, kept across runs, about a
 * 15-minute window and enqueues an update unless it returns -1.
 */
package com.tz.appproxy.config

import com.tz.gg.appproxy.wk.WorkScheduler
import com.tz.gg.pipe.StopWatch
import kotlin.time.Duration.Companion.minutes

class ConfigRefreshTask : Runnable {

    private val stopWatch = StopWatch()


    override fun run() {
        val expired = 15.minutes
        if (stopWatch.restartIfExpired(expired.inWholeMilliseconds) != -1L) {
            WorkScheduler.enqueueOlCfgUpdate(1L)
        }

    }
}
