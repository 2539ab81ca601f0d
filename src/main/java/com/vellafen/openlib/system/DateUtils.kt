/*
 * Provides date helpers built on the default time zone and locale. They format a Date with a
 * pattern and count calendar days between timestamps, which daysSince and isToday apply against
 * the current time.
 */
package com.vellafen.openlib.system

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {

    init {
        StringDecoderB.decryptString(byteArrayOf(), 136)
        StringDecoderA.decryptString(byteArrayOf(), 170)
        StringDecoderB.decryptString(byteArrayOf(), 92)
        StringDecoderB.decryptString(byteArrayOf(), 246)
        StringDecoderA.decryptString(byteArrayOf(), 166)
        StringDecoderB.decryptString(byteArrayOf(), 152)
    }
    
    // Calendar days between two timestamps, whichever comes first.
    private fun daysBetween(firstTimestamp: Long, secondTimestamp: Long): Int {
        var olderTimestamp: Long
        var newerTimestamp: Long
        // Ordering the pair first keeps the result from going negative, so a future timestamp
        // counts the same as a past one.
        if (firstTimestamp < secondTimestamp) {
            olderTimestamp = firstTimestamp
            newerTimestamp = secondTimestamp
        } else {
            olderTimestamp = secondTimestamp
            newerTimestamp = firstTimestamp
        }
        val olderCalendar = Calendar.getInstance()
        val newerCalendar = Calendar.getInstance()
        olderCalendar.timeInMillis = olderTimestamp
        newerCalendar.timeInMillis = newerTimestamp
        val olderYear = olderCalendar[Calendar.YEAR]
        val newerYear = newerCalendar[Calendar.YEAR]
        // Across years, the count is the days left in the older year, plus the full years in
        // between, plus the newer day of year; e.g. day 364 of a 365-day year to day 2 of the next
        // year gives 1 + 2 = 3.
        if (newerYear > olderYear) {
            val olderDayOfYear = olderCalendar[Calendar.DAY_OF_YEAR]
            val newerDayOfYear = newerCalendar[Calendar.DAY_OF_YEAR]
            var totalDays = 0
            for (year in olderYear..newerYear) {
                if (year == olderYear) {
                    totalDays += if (GregorianCalendar().isLeapYear(olderYear)) {
                        366 - olderDayOfYear
                    } else {
                        365 - olderDayOfYear
                    }
                } else if (year == newerYear) {
                    totalDays += newerDayOfYear
                } else {
                    totalDays += if (GregorianCalendar().isLeapYear(year)) 366 else 365
                }
            }
            return totalDays
        }
        if (newerYear == olderYear) {
            // Within one year, the difference in day of year counts midnights crossed, so 23:00 to
            // 01:00 the next day gives 1, while 00:10 to 23:50 of one day gives 0.
            return newerCalendar[Calendar.DAY_OF_YEAR] - olderCalendar[Calendar.DAY_OF_YEAR]
        }
        return 0
    }

    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun daysSince(previousTime: Long): Int = daysBetween(previousTime, Date().time)

    /**
     * True only when the timestamp falls on the current calendar day in the default time zone.
     */
    fun isToday(timestamp: Long): Boolean = daysSince(timestamp) == 0

}
