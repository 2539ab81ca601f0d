package com.dn.vi.app.cm.util

/** Sizes as a number and a unit: [StorageUtils]'s formatting under other names. */
object SizeFormatter {

    @JvmStatic
    val StorageUtils: com.dn.vi.app.cm.util.StorageUtils
        get() = com.dn.vi.app.cm.util.StorageUtils

    @JvmStatic
    fun sizeValue(bytes: Long): String = com.dn.vi.app.cm.util.StorageUtils.formatValue(bytes)

    @JvmStatic
    fun sizeUnit(bytes: Long): String = com.dn.vi.app.cm.util.StorageUtils.formatUnit(bytes)
}
