/*
 * Singleton helpers that inspect and act on processes through ActivityManager and PackageManager,
 * both obtained from the application held by AppContextHolder. getUserApps narrows installed
 * packages to user apps that are not stopped and are not this app, and killBackgroundApps passes
 * each of those package names to killBackgroundProcesses. isAppInForeground checks only this app's
 * own process importance.
 */
package com.vellafen.openlib.system

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.strings.StringDecoderA
import com.dn.vi.app.base.app.AppContextHolder

/**
 * App 进程管理
 */
object AppProcessManager {

    val instance: AppProcessManager
        get() = this

    init {
        // 结果未使用
        StringDecoderA.decryptString(byteArrayOf(), 41)
    }

    /**
     * The service is looked up again on every call, and the cast throws ClassCastException if the
     * decoded name returns a different service.
     */
    fun getActivityManager(): ActivityManager =
        AppContextHolder.getApp().getSystemService(StringDecoderA.decryptString(byteArrayOf(), 241)) as ActivityManager

    /**
     * 获取用户安装的App
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getUserApps(): List<PackageInfo>? {
        val packageManager = AppContextHolder.getApp().getPackageManager()
        return packageManager?.let {
            val packages = it.getInstalledPackages(0)
            // A package is kept only when none of the system, updated-system or stopped bits is
            // set; for example, a preinstalled app that received an update carries
            // FLAG_UPDATED_SYSTEM_APP and is dropped.
            packages.filter { p ->
                p.applicationInfo.run {
                    (flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                            (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                            (flags and ApplicationInfo.FLAG_STOPPED) == 0
                }
            }.filter { p ->
                p.packageName != AppContextHolder.getApp().packageName
            }
        }
    }

    /**
     * 检测App是否在前台
     *
     * @return true 是前台  false 不是前台
     */
    fun isAppInForeground(): Boolean {
        val application = AppContextHolder.getApp()
        // A null process list is treated as not in the foreground.
        val appProcesses = getActivityManager().runningAppProcesses ?: return false
        return appProcesses.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.processName == application.applicationInfo.processName
        }
    }

    /**
     * 杀死后台运行的App
     *
     */
    fun killBackgroundApps(): Int {
        return try {
            var am = getActivityManager()
            val userApps = getUserApps()
            userApps?.forEach {
                am.killBackgroundProcesses(it.packageName)
            }
            // Returns how many packages were asked to stop, or 3 when the package list is null;
            // any exception caught below also returns 3.
            userApps?.size ?: 3
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

}
