/*
 * Holds one app's package name, label, summary, update time, optional icon, size and path as an
 * immutable value, with equality and hashing over all seven fields.
 */
package com.tz.gg.zz.popup.entity

import android.graphics.drawable.Drawable

class AppEntry(
    val packageName: String,
    val label: String,
    val summary: String,
    val lastUpdated: Long,
    val icon: Drawable?,
    val size: Long,
    val path: String
) {
    override fun equals(other: Any?): Boolean = this === other || (other is AppEntry
            && packageName == other.packageName && label == other.label
            && summary == other.summary
            && lastUpdated == other.lastUpdated && icon == other.icon
            && size == other.size && path == other.path)

    /**
     * Combines the same seven fields that equals checks, in declaration order, with the usual
     * multiply-by-31 step, so equal entries hash alike; a null icon contributes 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    /**
     * Field values appear in declaration order, each appended after the text returned by the call
     * before it.
     */
    override fun toString(): String {
        return e.b.a.a.a.b.a(byteArrayOf(), 115) + packageName +
                e.b.a.a.a.a.a(byteArrayOf(), 226) + label +
                e.b.a.a.a.a.a(byteArrayOf(), 114) + summary +
                e.b.a.a.a.b.a(byteArrayOf(), 175) + lastUpdated +
                e.b.a.a.a.b.a(byteArrayOf(), 219) + icon +
                e.b.a.a.a.a.a(byteArrayOf(), 102) + size +
                e.b.a.a.a.a.a(byteArrayOf(), 77) + path +
                e.b.a.a.a.a.a(byteArrayOf(), 231)
    }
}
