/*
 * Tells ROMs apart by reading system properties through the SystemProperties class, which is
 * reached by reflection.
 */
package app.rom

/**
 * 厂商 ROM 判断：各档由该 ROM 独有的系统属性是否存在来判断
 */
object RomDetector {

    @JvmStatic
    fun isLowestPriorityRom(): Boolean = hasProperty("ro.vivo.os.version")

    @JvmStatic
    fun isLowPriorityRom(): Boolean = hasProperty("ro.build.version.opporom")

    @JvmStatic
    fun isHighPriorityRom(): Boolean = hasProperty("ro.build.version.emui")

    @JvmStatic
    fun isHighestPriorityRom(): Boolean = hasProperty("ro.miui.ui.version.name")

    /**
     * A property counts as present only when get returns a non-empty string. Any reflection
     * failure, such as a missing class or method, counts as absent.
     */
    private fun hasProperty(name: String): Boolean = try {
        (Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, name) as? String).isNullOrEmpty().not()
    } catch (e: Exception) {
        false
    }
}
