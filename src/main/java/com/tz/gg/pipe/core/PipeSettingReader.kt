package com.tz.gg.pipe.core

import android.content.Context
import app.strings.StringDecoderB

/**
 * Setting reader impl
 *
 */
class PipeSettingReader constructor(
    context: Context,
    defaultValue: String = ""
) : SettingReader(context, StringDecoderB.decrypt(byteArrayOf(), 103), defaultValue)
