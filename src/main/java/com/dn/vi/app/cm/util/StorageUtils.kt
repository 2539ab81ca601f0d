package com.dn.vi.app.cm.util

import android.os.Environment
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Files on the shared storage and their sizes as text (1 KB = 1024 B). */
object StorageUtils {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** The root of the shared (external) storage. */
    @JvmStatic
    fun getRootPath(): String = Environment.getExternalStorageDirectory().absolutePath

    /** Deletes the file or directory at [path]; true when something was deleted. */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.deleteRecursively()
    }

    /** [bytes] as a number and unit, e.g. "1.5MB". */
    @JvmStatic
    fun formatSize(bytes: Long): CharSequence = formatValue(bytes) + formatUnit(bytes)

    /** The number of [formatSize], e.g. "1.5". */
    @JvmStatic
    fun formatValue(bytes: Long): String {
        val level = levelOf(bytes)
        if (level == 0) return maxOf(bytes, 0L).toString()
        val value = bytes / Math.pow(1024.0, level.toDouble())
        return DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(value)
    }

    /** The unit of [formatSize], e.g. "MB". */
    @JvmStatic
    fun formatUnit(bytes: Long): String = UNITS[levelOf(bytes)]

    private fun levelOf(bytes: Long): Int {
        var level = 0
        var rest = bytes
        while (rest >= 1024 && level < UNITS.size - 1) {
            rest /= 1024
            level++
        }
        return level
    }
}
