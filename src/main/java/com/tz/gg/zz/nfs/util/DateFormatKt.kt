/*
 * Formats a Date as text with a decoded pattern, using the default locale and time zone.
 */
package com.tz.gg.zz.nfs.util

import android.annotation.SuppressLint
import app.strings.StringDecoderA
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun Date.formatDate(): String {
    // Each call makes a new formatter, so calls share no SimpleDateFormat state.
    val sdf = SimpleDateFormat(StringDecoderA.decode(byteArrayOf(), 73))
    return sdf.format(this)
}
