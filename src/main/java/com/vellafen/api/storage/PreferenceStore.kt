/*
 * Reads and writes one private SharedPreferences file of the application held by AppContextHolder,
 * opened lazily on first use. putValue writes through one shared editor and commits synchronously
 * after every call.
 */
package com.vellafen.api.storage

import android.content.Context
import app.strings.StringDecoderB

object PreferenceStore {
    private val preferences by lazy {
        AppContextHolder.instance.application.getSharedPreferences(StringDecoderB.decode(byteArrayOf(), 71), Context.MODE_PRIVATE)
    }
    private val editor by lazy {
        preferences.edit()
    }

    init {
        StringDecoderB.decode(byteArrayOf(), 33)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return preferences.getLong(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        // Falls back to the default when the stored value is null.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    fun <T> putValue(key: String, value: T) {
        // Values of types other than Int, Long, Boolean, String and Float are skipped silently,
        // yet commit still runs.
        if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Long) {
            editor.putLong(key, value)
        } else if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is String) {
            editor.putString(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        }
        editor.commit()
    }
}
