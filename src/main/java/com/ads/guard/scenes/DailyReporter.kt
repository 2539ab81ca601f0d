/*
 * Returns true on the first call of each local day and false on later calls. It does this by
 * storing year times 1000 plus day of year in the default MMKV.
 */
package com.ads.guard.scenes

import com.tencent.mmkv.MMKV
import java.util.Calendar

/** 日报：每天只发送一次 */
object DailyReporter {

    private const val KEY_LAST_DAY = "scenes_daily_report_day"

    fun sendDailyReport(): Boolean {
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        val mmkv = MMKV.defaultMMKV()
        if (mmkv.decodeInt(KEY_LAST_DAY, 0) == today) {
            return false
        }
        mmkv.encode(KEY_LAST_DAY, today)
        return true
    }
}
