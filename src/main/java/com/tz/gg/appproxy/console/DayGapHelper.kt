/*
 * Measures how many calendar days have passed since the session time reported by AppProxy, and
 * caches for three hours whether that is still the first day. daysBetween compares the day-of-year
 * and year fields rather than elapsed milliseconds, so 23:59 to 00:01 the next day counts as one
 * day. logDaysElapsed returns zero for unset or non-later start times and logs the result.
 */
package com.tz.gg.appproxy.console

import com.dn.vi.app.cm.cache.TimedCache
import com.dn.vi.app.cm.log.log
import com.tz.gg.appproxy.AppProxy
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max

object DayGapHelper {
    // Result is kept for three hours
    private val cachedFlag = TimedCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun daysBetween(
        startMs: Long,
        endMs: Long
    ): Int {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = startMs
        cal2.timeInMillis = endMs
        val d1 = cal1[Calendar.DAY_OF_YEAR]
        val d2 = cal2[Calendar.DAY_OF_YEAR]
        val y1 = cal1[Calendar.YEAR]
        val y2 = cal2[Calendar.YEAR]
        // Different years count as a full year apart
        return if (y1 != y2) 365 else if (d1 != d2) abs(d2 - d1) else 0
    }

    fun logDaysElapsed(
        installMs: Long,
        openMs: Long
    ): Int {
        // A start below one second is treated as unset.
        if (installMs < 1000) {
            return 0
        }
        // An open time at or before the install time, such as after the clock moved backwards,
        // also gives zero.
        if (openMs > installMs) {
            val days = daysBetween(installMs, openMs)
            (e.b.a.a.a.a.a(byteArrayOf(), 146) + days)
                .log()
            return max(days, 0)
        }
        return 0
    }

    val dayGap: Int
        get() = logDaysElapsed(AppProxy.instance.observeSessionTime().blockingGet(), System.currentTimeMillis())

    val isWithinFirstDay: Boolean
        get() {
            return if (cachedFlag.get() == null) {
                val installTime =
                    AppProxy.instance.observeSessionTime().blockingGet()
                val days =
                    logDaysElapsed(installTime, System.currentTimeMillis())
                // Install at 10:00 and open at 23:00 on the same date gives 0 days, so this is
                // true.
                val isFirstDay = days < 1
                cachedFlag.put(isFirstDay)
                isFirstDay
            } else {
                cachedFlag.get()!!
            }
        }
}
