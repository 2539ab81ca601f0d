package com.dn.vi.app.cm.utils.device

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** Facts about this device and the apps on it. */
object DeviceInfo {

    /** This app's version name. */
    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The region (country code) of the device's locale. */
    @JvmStatic
    fun getRegionInfo(context: Context): String =
        context.resources.configuration.locales[0]?.country.orEmpty()

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The installed app's label; the package name when it is not installed. */
    @JvmStatic
    fun getAppLabel(context: Context, packageName: String): CharSequence = try {
        val pm = context.packageManager
        pm.getApplicationInfo(packageName, 0).loadLabel(pm)
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /** The installed app's icon, or null. */
    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
