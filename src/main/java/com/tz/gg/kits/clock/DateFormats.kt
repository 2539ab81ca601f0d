/*
 * Holds the three decoded pattern strings that ClockViewModel passes to DateFormat.format for its
 * date, time and weekday texts.
 */
package com.tz.gg.kits.clock

import app.strings.StringDecoderA
import app.strings.StringDecoderB

class DateFormats {
    val dateFormat: String = StringDecoderB.decode(byteArrayOf(), 132)
    val timeFormat: String = StringDecoderA.decode(byteArrayOf(), 228)
    val weekdayFormat: String = StringDecoderA.decode(byteArrayOf(), 122)
}
