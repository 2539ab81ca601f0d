package app.device.core.base

import android.os.Build
import java.util.Locale

/**
 * Which vendor the device comes from; each vendor reads its own bit string of the host config
 * (LockPermissionChecker). Which of the four config fields belongs to which vendor is not known from the code:
 * the order here is an assumption.
 */
object VendorChecks {

    private fun isVendor(vararg names: String): Boolean {
        val maker = Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)
        val brand = Build.BRAND.orEmpty().lowercase(Locale.ROOT)
        return names.any { maker == it || brand == it }
    }

    fun usesChannelId(): Boolean = isVendor("xiaomi", "redmi")

    fun usesChannelName(): Boolean = isVendor("huawei", "honor")

    fun usesAppKey(): Boolean = isVendor("oppo", "realme")

    fun usesAppSecret(): Boolean = isVendor("vivo")
}
