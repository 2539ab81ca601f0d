package com.tz.gg.pipe

/** An ad step that may not run now; [code] tells why. */
class AdsException(val code: Int, message: String) : Exception(message)
