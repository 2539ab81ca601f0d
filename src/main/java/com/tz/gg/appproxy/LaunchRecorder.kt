/*
 * readRecord reads the count stored under launch_record, saves count + 1 and returns the old
 * value, so each call, not each process start, adds one. It is synchronized so that concurrent
 * callers get distinct counts.
 */
package com.tz.gg.appproxy

import android.content.Context
import com.dn.vi.app.base.app.AppContextHolder

/**
 * 启动记录：每次读取时计一次启动，首次启动时 [Record.isFirstLaunch] 为 true。
 */
object LaunchRecorder {

    private const val PREFS = "launch_record"
    private const val KEY = "count"

    class Record(val count: Int) {
        val isFirstLaunch: Boolean
            get() = count == 0
    }

    @Synchronized
    fun readRecord(): Record {
        val prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val count = prefs.getInt(KEY, 0)
        // For example, with 2 stored, this returns Record(2) and stores 3.
        prefs.edit().putInt(KEY, count + 1).apply()
        return Record(count)
    }
}
