package com.tz.gg.databinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a news item's publish time. */
object TimeFormatter {
    fun format(date: Date): String = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date)
}
