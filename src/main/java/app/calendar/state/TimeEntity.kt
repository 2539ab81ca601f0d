/*
 * Immutable date value holding year, 1-based month, day of month and a week index, built from a
 * Calendar. It can format itself and name its weekday, and equality and hashing use all four
 * fields.
 */
package app.calendar.state

import com.dn.vi.app.cm.log.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间实体类
 * @param year 年 
 * @param month 月
 * @param day 日
 * @param week 星期
 */
class TimeEntity(val year: Int, val month: Int, val day: Int, val week: Int) {

    companion object {
        /**
         * 从Calendar构造实体
         */
        fun fromCalendar(calendar: Calendar = Calendar.getInstance()): TimeEntity {
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so January (0) is stored as 1.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so week holds 0 for Sunday through 6
            // for Saturday.
            val week = calendar.get(Calendar.DAY_OF_WEEK) - 1
            return TimeEntity(year, month, day, week)
        }
    }

    /**
     * 格式化日期
     */
    fun formatDate(): String {
        // Starts from the current time and overwrites only the date fields, so the time of day in
        // the millisecond value is that of the call.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val text = calendar.getTimeInMillis()
        val sdf = SimpleDateFormat("")
        val s = sdf.format(Date(text))
        Logger.info("格式化之后的时间-->$s")
        return s.toString()
    }

    /**
     * 获取星期名称
     */
    fun getWeekName(): kotlin.String {
        var weekText = ""
        // Only values 1 to 6 are matched; 0 (Sunday) and any other value keep the initial text.
        when (week) {
            1 -> weekText = ""
            2 -> weekText = ""
            3 -> weekText = ""
            4 -> weekText = ""
            5 -> weekText = ""
            6 -> weekText = ""
        }
        return weekText;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeEntity) return false
        return year == other.year &&
                month == other.month &&
                day == other.day &&
                week == other.week
    }

    /**
     * Combines the same four fields that equals compares, using the usual multiplier of 31, so
     * equal entities hash alike.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        result = 31 * result + week
        return result
    }

    override fun toString(): String {
        return "TimeEntity(year=$year, month=$month, day=$day$week)"
    }
}
