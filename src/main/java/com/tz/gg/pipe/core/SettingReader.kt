package com.tz.gg.pipe.core

import android.content.Context
import com.dn.vi.app.cm.utils.ContextUtils
import java.util.concurrent.Callable

/**
 * Reads a stored string setting, falling back to the default value
 *
 */
open class SettingReader constructor(
    private val context: Context,
    private val key: String,
    private val defaultValue: String
) : Callable<String> {

    override fun call(): String {
        return ContextUtils.getString(context, key, defaultValue) ?: defaultValue
    }

}
