package com.dn.vi.app.cm.util

/** Tells whether the device runs one of the vendor ROMs the app treats apart. */
object RomChecker {

    /** System properties that only the vendor ROMs set (MIUI, EMUI, ColorOS, Funtouch OS). */
    private val ROM_PROPERTIES = arrayOf(
        "ro.miui.ui.version.name",
        "ro.build.version.emui",
        "ro.build.version.opporom",
        "ro.vivo.os.version",
    )

    val instance: RomChecker
        get() = this

    fun isTargetRom(): Boolean = ROM_PROPERTIES.any { systemProperty(it).isNotEmpty() }

    private fun systemProperty(name: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, name) as? String ?: ""
    } catch (e: Exception) {
        ""
    }
}
